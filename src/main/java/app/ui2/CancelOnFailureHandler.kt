/*
 * Calls onCancel only when state.isDone() returns false; both caseIndex branches do the same and
 * never read the error.
 */
package app.ui2

class CancelOnFailureHandler(
    val state: TrackedState,
    val onCancel: () -> Unit,
    val caseIndex: Int
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        when (caseIndex) {
            0 -> {
                if (!state.isDone()) {
                    onCancel()
                }
            }

            else -> {
                if (!state.isDone()) {
                    onCancel()
                }
            }
        }
    }
}
