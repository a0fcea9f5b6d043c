/*
 * Coroutine body that refreshes the repository: kind 0 passes a delay of 0, and any other kind
 * reads the delay from repository.config first; the scope argument is unused.
 */
package app.checkout

import app.repository.CheckoutRepository

import kotlinx.coroutines.CoroutineScope

internal class CheckoutRefreshCoroutine(
    private val repository: CheckoutRepository,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // kind selects which of the grouped coroutine bodies runs
        when (kind) {
            0 -> repository.refresh(0)
            else -> {
                val delayMillis = repository.config.delayMillis()
                repository.refresh(delayMillis)
            }
        }
    }
}
