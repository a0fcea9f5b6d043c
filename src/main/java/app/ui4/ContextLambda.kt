/*
 * Routes one incoming value, p1, to one of eighteen handlers picked by type, using first and
 * second as the captured objects that each branch casts to a fixed type. Most branches take a
 * network result or error, push it into view-model state, clear a loading flag or show a toast,
 * then return Unit. Other branches fill a lazy list, draw content through a saved canvas layer,
 * adjust navigation options, swap a lifecycle owner, or register an SMS receiver. A mismatch
 * between type and the captured or passed objects fails at the cast with a ClassCastException.
 */
package app.ui4

import addressbook.PermissionState
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import cart.summary.CartSummaryUtils
import app.cart3.CartMessageLoader
import app.cart3.CartViewModel
import app.cloud.MutableState
import app.cloud.State2
import app.compose.ComposableLambda
import app.orders.OrderStatusViewModel
import app.orders2.ReturnProductsViewModel
import app.settings2.AppUtils
import app.tasks2.ReleaseTask
import app.ui.compose.Action
import brush.GradientBrush
import callbacks.Callback0
import callbacks.Callback2
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.WishLists
import coroutines.Launcher
import coroutines.ScopeHandle
import drawing.ContentScope
import effects.EmptyDisposable
import effects.NavigatorHolder
import graphs.GraphUtils
import handlers.ErrorHandlerLambda
import hierarchy.DestinationHierarchy
import keys.ContentTypeLambda
import lazy.ListScope
import listrows.ListRowContent
import app.ui.support.ListUtils
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavOptionsSpec
import navigation.NavigationController
import navigation.PopUpSpec
import paint.PaintStyle
import rows.IndexLambda
import sms.SmsReceiver
import unnamed.OrderStatus
import unnamed.Orders
import unnamed.ReturnRequestResponse
import wishlists.Action0
import wishlists.WishListsViewModel

/**
 * Single-argument callback whose body is selected by [type]; [first] and [second] are the captured values.
 */
class ContextLambda(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Callback2 {

    /**
     * The result is Unit for the state-updating branches, but branch 12 returns an EmptyDisposable
     * and branches 13 and 16 return a ReleaseTask, so callers that keep the return value rely on
     * the type chosen at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // The addresses list is published before the callback runs, so the callback sees
                // the updated view-model state.
                val viewModel = first as AddressesViewModel
                val callback = second as ErrorHandlerLambda
                val addresses = p1 as Addresses
                viewModel.addresses.k(addresses.addresses)
                callback.invoke(addresses)
                return Unit
            }

            1 -> {
                val action = first as Action
                val state = second as PermissionState
                // The cast checks that the result is an Addresses instance even though only the
                // action and the loading flag are used.
                p1 as Addresses
                action.invoke()
                state.loading.j(false)
                return Unit
            }

            2 -> {
                val callback = first as ErrorHandlerLambda
                val state = second as PermissionState
                // The error is passed on before loading is set to false, so the loading flag stays
                // set while the handler runs.
                callback.invoke(p1 as Throwable)
                state.loading.j(false)
                return Unit
            }

            3 -> {
                val controller = first as NavigationController
                val context = second as Context
                // Navigates to the account and settings route first and only then shows the
                // success toast, built from the string resource.
                NavigationController.navigateRoute(controller, "ACCOUNT_AND_SETTINGS", null, 6)
                AppUtils.showSuccess(context.getString(R.string.update_user_success_toast), "memberInfoUpdateSuccessPopup")
                return Unit
            }

            4 -> {
                val list = first as List<*>?
                val itemCallback = second as Callback2
                val scope = p1 as ListScope
                // A null list adds no rows to the scope, so the lazy list simply stays empty.
                if (list != null) {
                    val indexLambda = IndexLambda(1)
                    val size = list.size
                    val keyLambda = ListItemLambda(2, indexLambda, list)
                    val typeLambda = ContentTypeLambda(17, list)
                    val content = ListRowContent(list, itemCallback, 0)
                    // Row keys, content types and row content all read the same list, so each
                    // row's key and type match the item it draws.
                    scope.items(size, keyLambda, typeLambda, ComposableLambda(-632812321, content, true))
                }
                return Unit
            }

            5 -> {
                val viewModel = first as OrderStatusViewModel
                val context = second as Context
                val json = p1 as String
                val orders: Orders?
                try {
                    // A JSON syntax failure ends the branch at once and leaves the current orders
                    // untouched.
                    orders = com.google.gson.n_2().b(Orders::class.java, json) as Orders?
                } catch (e: com.google.gson.w_2) {
                    return Unit
                }
                // A null Orders object or a null orders field gives a null result, and the loop is
                // skipped.
                val cancelled = orders?.orders?.filter { it.status == OrderStatus.CANCELLED }
                if (cancelled != null) {
                    for (order in cancelled) {
                        // Cancelled orders with no matching orderId in the view model are ignored;
                        // only the first match per id is replaced.
                        val index = viewModel.orders.indexOfFirst { it.orderId == order.orderId }
                        if (index != -1) {
                            val current = viewModel.orders[index]
                            val status = OrderStatus.CANCELLED
                            val statusText = context.getString(R.string.order_cancelled)
                            // Only the status (4th) and its text (9th) change; every other value is carried over.
                            val updated = current.copy(
                                current.component1(),
                                current.component2(),
                                current.component3(),
                                status,
                                current.component5(),
                                current.component6(),
                                current.component7(),
                                current.component8(),
                                statusText,
                                current.component10(),
                                current.component11(),
                                current.component12(),
                                current.component13(),
                                current.component14(),
                                current.component15(),
                                current.component16(),
                            )
                            viewModel.orders[index] = updated
                            // The list is published once per replaced order, so two matching
                            // cancellations produce two updates.
                            viewModel.ordersState.k(ListUtils.toList(viewModel.orders))
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val callback = first as ErrorHandlerLambda
                val viewModel = second as OrderStatusViewModel
                callback.invoke(p1 as Throwable)
                // Mirrors branch 2 for order status: the error handler runs first, then the view
                // model's loading flag is cleared.
                viewModel.loading.j(false)
                return Unit
            }

            7 -> {
                val viewModel = first as WishListsViewModel
                val action = second as Action0
                val lists = p1 as WishLists
                viewModel.wishLists.k(lists.wishLists)
                action.invoke()
                return Unit
            }

            8 -> {
                val brush = first as GradientBrush
                val paint = second as PaintStyle
                val scope = p1 as ContentScope
                val canvas = scope.drawContext().canvas()
                // The layer is saved, the content is drawn into it, and then the layer is
                // restored, so brush and paint apply to the whole drawn content.
                canvas.saveLayer(brush, paint)
                scope.drawContent()
                canvas.restore()
                return Unit
            }

            9 -> {
                val callback = first as Callback0
                val state = second as MutableState
                // The state is cleared before the callback runs, so the callback sees a null
                // value.
                state.setValue(null)
                callback.invoke()
                return Unit
            }

            10 -> {
                val destination = first as Destination
                val impl = (second as NavigationController).impl
                val options = p1 as NavOptionsSpec
                val anim = options.anim
                // Enter and exit animations are zeroed for every navigation, whether or not the
                // target is a graph.
                anim.enterAnim = 0
                anim.exitAnim = 0
                // Pop-up settings are changed only for graph destinations; plain destinations keep
                // the options as given.
                if (destination is DestinationGraph) {
                    val iterator = DestinationHierarchy.of(destination).iterator()
                    while (iterator.hasNext()) {
                        val current = iterator.next() as Destination
                        val currentDestination = impl.currentDestination()
                        // If any destination in the graph's hierarchy is the parent of the current
                        // destination, the user is already inside that graph, and the options are
                        // left without a pop-up target.
                        if (current == currentDestination?.parent) {
                            return Unit
                        }
                    }
                    // Otherwise the back stack is popped to the start node of the controller's
                    // graph, keeping that node and saving state.
                    options.popUpToId = GraphUtils.findStart(impl.graph()).node.id
                    options.popUpToInclusive = false
                    val popUp = PopUpSpec()
                    popUp.saveState = true
                    options.popUpToInclusive = popUp.inclusive
                    options.saveState = popUp.saveState
                }
                return Unit
            }

            11 -> {
                val viewModel = first as ReturnProductsViewModel
                val action = second as Action1
                val response = p1 as ReturnRequestResponse
                viewModel.returnResponse.k(response)
                action.invoke()
                return Unit
            }

            12 -> {
                val controller = first as NavigationController
                val owner = second as androidx.lifecycle.u_2
                val impl = controller.impl
                val observer = impl.lifecycleObserver
                // Work happens only when the owner changes, so repeated calls with the same owner
                // leave the observer registration as it is; either way an EmptyDisposable is
                // returned.
                if (owner != impl.lifecycleOwner) {
                    impl.lifecycleOwner?.i()?.j(observer)
                    impl.lifecycleOwner = owner
                    owner.i().a(observer)
                }
                return EmptyDisposable()
            }

            13 -> {
                val state = first as State2
                val holder = second as NavigatorHolder
                return ReleaseTask(13, state, holder)
            }

            14 -> {
                val itemId = first as String
                val viewModel = second as CartViewModel
                val response = p1 as CartSummaryResponse
                // The summary is updated for the item, then the count and the totals in that
                // order, before the response is published and onCartUpdated runs.
                CartSummaryUtils.update(response, itemId)
                CartSummaryUtils.updateCount(response)
                CartSummaryUtils.updateTotals(response)
                viewModel.cart.k(response)
                viewModel.onCartUpdated()
                return Unit
            }

            15 -> {
                val scope = first as ScopeHandle
                val viewModel = second as CartViewModel
                // Starts a CartMessageLoader for the view model in the given scope; the branch
                // returns without waiting for it.
                Launcher.launch(scope, null, null, CartMessageLoader(viewModel, null, 2), 3)
                return Unit
            }

            16 -> {
                val context = first as Context
                val callback = second as Callback2
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                val receiver = SmsReceiver(callback, 5)
                // Android 14 and later require an explicit export flag when registering a receiver
                // at runtime. Earlier versions use the four-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2)
                } else {
                    context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
                }
                // The returned ReleaseTask holds the context and the receiver, so the caller keeps
                // the receiver paired with the context it was registered on.
                return ReleaseTask(15, context, receiver)
            }

            else -> {
                val context = first as Context
                val itemId = second as String
                val response = p1 as CartSummaryResponse
                val failedItems = response.failedItems
                // A non-empty failure list means the add failed; the success toast appears only
                // when failedItems is null or empty.
                if (failedItems != null && !failedItems.isEmpty()) {
                    // The reason comes from the first failed entry whose id equals itemId; with no
                    // such entry, the fallback text after the elvis operator is shown.
                    val item = failedItems.firstOrNull { it.id == itemId }
                    val reason = item?.reason
                    AppUtils.showError(reason ?: "")
                    return Unit
                }
                AppUtils.showSuccess(context.getString(R.string.add_to_cart_success), "productAddToCartSuccess")
                return Unit
            }
        }
    }
}
