/*
 * Decides whether a request can reuse the current state value or needs a new one. A LoadedState is
 * reused for a dynamic request after its holder takes effectiveValue. An EmptyState is reused for
 * a non-dynamic request only when effectiveValue equals its value, and a ComputedState is never
 * reused. Otherwise, request.dynamic picks a new LoadedState or EmptyState.
 */
package app.cloud

abstract class StateReducer(
    defaultValue: () -> Any?
) {

    @JvmField
    val store = ValueStore(defaultValue)

    open fun defaultHolder(): StateValue = store

    fun reduce(request: StateRequest, state: StateValue): StateValue {
        var result: StateValue? = null
        if (state is LoadedState) {
            if (request.dynamic) {
                result = state
                state.holder.value = request.effectiveValue()
            }
        } else if (state is EmptyState) {
            if ((request.canOverride || request.explicitValue != null) && !request.dynamic) {
                val dataValue = request.effectiveValue()
                if (dataValue == state.value) {
                    result = state
                }
            }
        } else if (state is ComputedState) {
            request::class.java
        }
        return result ?: if (request.dynamic) {
            // The new cell takes explicitValue rather than effectiveValue, with
            // Policies.defaultPolicy when the request has no policy.
            LoadedState(
                StateCell(request.explicitValue, request.policy ?: Policies.defaultPolicy)
            )
        } else {
            EmptyState(request.effectiveValue())
        }
    }

    abstract fun buildRequest(value: Any?): StateRequest?
}
