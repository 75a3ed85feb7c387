package com.lorlezo.shared.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's event bus. Screens register a receiver for one event class under a tag (usually
 * their class's simple name), post events from anywhere, and unregister the tag when they go
 * away. Several receivers may share one tag; unregister stops all of them. A sticky event is kept
 * per class and handed to every later registerSticky until it is removed.
 * Receivers run on the main thread unless a scope is given.
 */
object ChannelScope {

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = Channel.UNLIMITED)
    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()
    private val receivers = ConcurrentHashMap<String, MutableList<Job>>()
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun <T : Any> register(tag: String, scope: CoroutineScope? = null, clazz: Class<T>, onNext: (T) -> Unit) {
        listen(tag, scope, clazz, false, onNext)
    }

    fun <T : Any> register(tag: String, receiver: Class<T>, onNext: (T) -> Unit) {
        listen(tag, null, receiver, false, onNext)
    }

    fun <T : Any> register(ownerID: String, eventType: Class<T>, consumer: suspend (T) -> Unit) {
        track(ownerID, defaultScope.launch(start = CoroutineStart.UNDISPATCHED) {
            events.collect { if (eventType.isInstance(it)) consumer(eventType.cast(it)) }
        })
    }

    inline fun <reified T : Any> register(tag: String, noinline onNext: (T) -> Unit) {
        register(tag, null, T::class.java, onNext)
    }

    /**
     * Like register, but first hands over the sticky event of this class if one is kept.
     */
    fun <T : Any> registerSticky(tag: String, scope: CoroutineScope? = null, clazz: Class<T>, onNext: (T) -> Unit) {
        listen(tag, scope, clazz, true, onNext)
    }

    fun post(event: Any) {
        events.tryEmit(event)
    }

    fun postSticky(event: Any) {
        stickyEvents[event.javaClass] = event
        post(event)
    }

    fun removeStickyEvent(clazz: Class<*>) {
        stickyEvents.remove(clazz)
    }

    fun unregister(tag: String) {
        receivers.remove(tag)?.forEach { it.cancel() }
    }

    private fun <T : Any> listen(tag: String, scope: CoroutineScope?, clazz: Class<T>, sticky: Boolean, onNext: (T) -> Unit) {
        // Started undispatched, so the receiver is subscribed before register returns and sees
        // every event posted after it.
        track(tag, (scope ?: defaultScope).launch(start = CoroutineStart.UNDISPATCHED) {
            if (sticky) stickyEvents[clazz]?.let { onNext(clazz.cast(it)) }
            events.collect { if (clazz.isInstance(it)) onNext(clazz.cast(it)) }
        })
    }

    private fun track(tag: String, job: Job) {
        receivers.getOrPut(tag) { Collections.synchronizedList(mutableListOf()) }.add(job)
        job.invokeOnCompletion { receivers[tag]?.remove(job) }
    }
}
