/*
 * Routes a result delivered as Any? into OrderStatusViewModel live data; kind 0 expects
 * AppMessages for the summary, and any other kind expects Orders.
 */
package app.orders

import com.selvovo.android.core.client.models.AppMessages

import unnamed.Orders

class OrderUpdateCallback(
    val viewModel: OrderStatusViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val vm = viewModel
        when (kind) {
            0 -> {
                p1 as AppMessages
                vm.summaryMessage.postValue(p1.appMessage)
            }

            else -> {
                p1 as Orders
                vm.statusMessage.postValue(p1)
                // Orders accumulate across calls, and a copied list is posted.
                vm.pendingMessages.addAll(p1.orders)
                vm.approvedMessage.postValue(vm.pendingMessages.toList())
                vm.statusMessageVisible.setValue(false)
            }
        }
    }
}
