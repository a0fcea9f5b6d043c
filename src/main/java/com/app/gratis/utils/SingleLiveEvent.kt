/*
 * Wraps each registered observer in an EventObserver that has its own pending flag. setValue marks
 * every wrapper pending, and each wrapper passes a value on once and then clears its flag. The
 * shared unconsumed flag decides whether a newly registered observer gets the value LiveData
 * replays to it on registration.
 */
package com.app.gratis.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-shot events. Each observer receives each value set while it is registered
 * once; an observer that registers later receives the current value only if no observer has
 * received it yet, so a late observer does not replay an earlier result.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Holds the wrappers created here, so removeObserver and setValue can reach them.
     */
    private val eventObservers = mutableSetOf<EventObserver>()

    /** True from setValue until some observer has received that value. */
    private var unconsumed = false

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper starts pending only while the current value is unconsumed. The replay on
        // registration therefore gets through only when no observer has received that value yet.
        val wrapper = EventObserver(observer, unconsumed)
        eventObservers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = EventObserver(observer, unconsumed)
        eventObservers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // LiveData removes its own wrapper objects (removeObservers(owner)); callers pass the
        // observer they registered.
        val wrapper = eventObservers.firstOrNull { it === observer || it.observer === observer }
        if (wrapper != null) {
            eventObservers.remove(wrapper)
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // postValue also ends up here on the main thread, so posted values are marked the same
        // way.
        unconsumed = true
        eventObservers.forEach { it.pending = true }
        super.setValue(value)
    }

    /** Sets the value; with no argument it fires the event with null. */
    @MainThread
    fun call(value: T? = null) {
        setValue(value)
    }

    /** Other name of [call]. */
    @MainThread
    fun k(value: T?) = call(value)

    private inner class EventObserver(val observer: Observer<in T>, var pending: Boolean) : Observer<T> {
        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                // The first delivery of a value clears unconsumed for every later registration.
                unconsumed = false
                observer.onChanged(value)
            }
        }
    }
}
