package app.collect

import app.state.ReferenceCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Coroutine body run against a [SuccessResult]: case 0 keeps collecting the source flow into
 * the shared reference, any other case returns the first value of that flow.
 */
class StateCollector(val viewModel: SuccessResult, val caseIndex: Int) {

    /**
     * Case 0 suspends until the source flow completes and then returns Unit. Other cases suspend
     * only until the first value.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> {
                viewModel.source.observe().collect(ReferenceCollector(viewModel.latestValue, 1))
                Unit
            }

            else -> {
                // Throws NoSuchElementException if the flow completes without emitting.
                viewModel.source.observe().first()
            }
        }
    }
}
