/*
 * Turns a numeric mode into one change of the view model's busy flags: set one flag, clear one,
 * reset all six, or toggle loading.
 */
package app.cart3

class CartFlagAction(
    private val viewModel: CartViewModel,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            // Modes 0 and 5 do the same reset.
            0 -> viewModel.resetFlags()
            1 -> viewModel.isSaving.setValue(true)
            2 -> viewModel.isProcessing.setValue(true)
            3 -> viewModel.isRefreshing.setValue(true)
            4 -> viewModel.isApplying.setValue(true)
            5 -> viewModel.resetFlags()
            6 -> viewModel.isLoading.setValue(false)
            7 -> viewModel.isProcessing.setValue(false)
            8 -> viewModel.isSaving.setValue(false)
            9 -> viewModel.isUpdating.setValue(false)
            10 -> viewModel.isApplying.setValue(false)
            11 -> viewModel.isRefreshing.setValue(false)
            else -> {
                // Toggle: a true isLoading is cleared; otherwise, if any of the six flags is true
                // all are reset, else isLoading is set. The combined flag can be null while it has
                // no active observer, and null counts as not true here, so isLoading gets set.
                val currentState = viewModel.isLoading
                val loadingValue = viewModel.isLoadingAlias.getValue()
                if (loadingValue == true) {
                    currentState.setValue(false)
                } else {
                    val anyFlagValue = viewModel.cartLiveDataStore.getValue()
                    if (anyFlagValue == true) {
                        viewModel.resetFlags()
                    } else {
                        currentState.setValue(true)
                    }
                }
            }
        }
    }
}
