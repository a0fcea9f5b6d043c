/*
 * Wraps a lambda in a function class and passes each value to it unchanged.
 */
package com.app.gratis.utils.extensions


class LiveDataObserveCallback(private val onChanged: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        onChanged.invoke(p1)
    }
}
