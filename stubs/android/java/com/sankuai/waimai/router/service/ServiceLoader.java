/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * The registry behind Router.getService: implementations put under an interface and a key, made
 * with their no-argument constructor, once when singleton, else on every get.
 */
package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.core.Debugger;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLoader<I> {
    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();

    private static final class Entry {
        final Class<?> implClass;
        final boolean singleton;
        Object instance;

        Entry(Class<?> implClass, boolean singleton) {
            this.implClass = implClass;
            this.singleton = singleton;
        }
    }

    private final Class<I> interfaceClass;
    private final Map<String, Entry> entries = new HashMap<>();

    private ServiceLoader(Class<I> interfaceClass) {
        this.interfaceClass = interfaceClass;
    }

    /** Registers implClass under interfaceClass and key, replacing an earlier one (and its instance). */
    public static synchronized void put(Class<?> interfaceClass, String key, Class<?> implClass, boolean singleton) {
        if (!interfaceClass.isAssignableFrom(implClass)) {
            throw new IllegalArgumentException(implClass.getName() + " is not a " + interfaceClass.getName());
        }
        load(interfaceClass).entries.put(key, new Entry(implClass, singleton));
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        ServiceLoader<?> loader = LOADERS.get(interfaceClass);
        if (loader == null) {
            loader = new ServiceLoader<>(interfaceClass);
            LOADERS.put(interfaceClass, loader);
        }
        return (ServiceLoader<T>) loader;
    }

    /** The implementation under key, or null when none is registered or it cannot be made. */
    public I get(String key) {
        synchronized (ServiceLoader.class) {
            Entry entry = entries.get(key);
            if (entry == null) {
                Debugger.w("no service %s under %s", interfaceClass.getName(), key);
                return null;
            }
            if (entry.singleton && entry.instance != null) return interfaceClass.cast(entry.instance);
            try {
                java.lang.reflect.Constructor<?> constructor = entry.implClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object instance = constructor.newInstance();
                if (entry.singleton) entry.instance = instance;
                return interfaceClass.cast(instance);
            } catch (ReflectiveOperationException e) {
                Debugger.e(e);
                return null;
            }
        }
    }
}
