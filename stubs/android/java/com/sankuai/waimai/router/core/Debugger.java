/*
 * Stand-in for WMRouter (com.sankuai.waimai.router), which no registry serves; written from this project's callers.
 * The router's log: a Logger set by the app, with logging and debug mode switched on or off
 * (in debug mode DefaultLogger throws the errors it is handed, so they show at once).
 */
package com.sankuai.waimai.router.core;

import android.util.Log;

public final class Debugger {
    public interface Logger {
        void d(String msg, Object... args);

        void i(String msg, Object... args);

        void w(String msg, Object... args);

        void e(String msg, Object... args);

        void e(Throwable t);
    }

    public static class DefaultLogger implements Logger {
        private static final String TAG = "WMRouter";

        @Override
        public void d(String msg, Object... args) {
            if (isEnableLog()) Log.d(TAG, format(msg, args));
        }

        @Override
        public void i(String msg, Object... args) {
            if (isEnableLog()) Log.i(TAG, format(msg, args));
        }

        @Override
        public void w(String msg, Object... args) {
            if (isEnableLog()) Log.w(TAG, format(msg, args));
        }

        @Override
        public void e(String msg, Object... args) {
            if (isEnableLog()) Log.e(TAG, format(msg, args));
            handleError(new RuntimeException(format(msg, args)));
        }

        @Override
        public void e(Throwable t) {
            if (isEnableLog()) Log.e(TAG, "", t);
            handleError(t);
        }

        protected void handleError(Throwable t) {
            if (isEnableDebug()) {
                throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
            }
        }

        private static String format(String msg, Object... args) {
            return args == null || args.length == 0 ? msg : String.format(msg, args);
        }
    }

    private static Logger logger = new DefaultLogger();
    private static boolean enableLog;
    private static boolean enableDebug;

    private Debugger() {
    }

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    public static boolean isEnableDebug() {
        return enableDebug;
    }

    public static void d(String msg, Object... args) {
        if (logger != null) logger.d(msg, args);
    }

    public static void i(String msg, Object... args) {
        if (logger != null) logger.i(msg, args);
    }

    public static void w(String msg, Object... args) {
        if (logger != null) logger.w(msg, args);
    }

    public static void e(String msg, Object... args) {
        if (logger != null) logger.e(msg, args);
    }

    public static void e(Throwable t) {
        if (logger != null) logger.e(t);
    }
}
