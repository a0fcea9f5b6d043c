// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import a6.w_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ce.h
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.HomePageCampaign
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.WishListWithProducts
import app.giftcard.errors.ErrorHandler
import app.ui.util.UiHelpers
import jobs.SessionSyncJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import maps.GeoInput
import maps.Output
import maps.StoreInput
import maps.TaskRunner
import app.core2.r_2
import app.analytics2.CartManager
import orders.OrderStatusTask
import app.orders.OrderStatusViewModel
import app.viewmodel2.PageViewModel
import q8.g0_2
import q8.j_2
import r8.m_2
import app.defaults.UserSession
import app.defaults.WishListStore
import sync.SessionSync
import tasks.TaskRunnerArgs
import tasks.WorkTarget
import app.ui.screens2.TopBarState
import u5.b_2
import u5.e_2
import unnamed.OnlineOrderDetail
import unnamed.StoreOrderDetail
import app.settings2.AppUtils
import work.WorkUnit
import app.codec.hex.k
import java.util.ArrayList

/**
 * Coroutine body shared by several actions. The branch selects which action runs.
 */
class ActionCoroutine(
    branch: Int,
    firstArg: Any?,
    secondArg: Any?,
    thirdArg: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Fixed for the life of the object and copied into every coroutine that create builds, so all
     * instances made from this one run the same case of run.
     */
    private val branch = branch
    /**
     * For branches 4, 6, 7 and 12, create replaces this with the value it is given. Every other
     * branch keeps the value from the constructor.
     */
    private var firstArg: Any? = firstArg
    private val secondArg: Any? = secondArg
    private val thirdArg: Any? = thirdArg

    /**
     * Each call builds a fresh instance and leaves this one unchanged. For example, with branch 4,
     * create(scope, c) yields a coroutine whose firstArg is that scope, which run then casts to
     * CoroutineScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (branch) {
            // These branches receive their first argument when the coroutine is created.
            4, 6, 7, 12 -> ActionCoroutine(branch, value, secondArg, thirdArg, completion as Continuation<Any?>)
            else -> ActionCoroutine(branch, firstArg, secondArg, thirdArg, completion as Continuation<Any?>)
        }

    /**
     * Runs a new instance at once with a successful Unit result. Branch 12 returns what
     * invokeSuspend gives back, the Job from its second launch; every other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val coroutine = create(p1, p2) as ActionCoroutine
        if (branch == 12) {
            return coroutine.invokeSuspend(Result.success(Unit))
        }
        coroutine.invokeSuspend(Result.success(Unit))
        return Unit
    }

    /**
     * Each branch calls getOrThrow before it changes any state, so a failed result is rethrown and
     * nothing is modified. The argument casts are unchecked, so a wrong argument type fails with
     * ClassCastException when the cast runs.
     */
    private fun run(scope: Result<Any?>): Any? {
        when (branch) {
            // The selection is only set when a list was supplied and the state in thirdArg is
            // still null, so an existing selection is kept.
            0 -> {
                scope.getOrThrow()
                val list = firstArg as List<Category?>?
                if (list != null) {
                    val vm = secondArg as PageViewModel
                    val store = thirdArg as MutableState<Category?>
                    if (store.value == null) {
                        vm.categorySelection.value = dr.m_2.K0(list) as Category
                    }
                }
                return Unit
            }

            // The marker map is chosen by the input type. Any input that is neither GeoInput nor
            // StoreInput throws w_2.
            1 -> {
                val input = this.firstArg
                val taskRunner = this.secondArg as TaskRunner
                scope.getOrThrow()
                val h1 =
                    when (input) {
                        is GeoInput -> {
                            taskRunner.geoMarkers.markers.get(input.point) as h?
                        }

                        is StoreInput -> {
                            taskRunner.itemMarkers.markers.get(input.item) as h?
                        }

                        else -> {
                            throw w_2()
                        }
                    }
                // If no marker is found, nothing happens. A RemoteException from zzt is wrapped in
                // w_2 and rethrown.
                if (h1 != null) {
                    val outputWrapper = taskRunner.iconFor(this.thirdArg as Output)
                    try {
                        h1.a.zzt(outputWrapper.a)
                    } catch (e1: RemoteException) {
                        throw w_2(e1)
                    }
                }
                return Unit
            }

            // This only acts when the product matches UiHelpers.pendingProductId. The pending id
            // is then cleared whatever the flag is, so a match is handled once.
            2 -> {
                scope.getOrThrow()
                val flag = firstArg as Boolean?
                if (flag != null) {
                    val product = this.secondArg as SearchProduct
                    val e1 = this.thirdArg as MutableState<Boolean>
                    if (product.id == UiHelpers.pendingProductId) {
                        if (UserSession.isActive() && UiHelpers.pendingProductId != null) {
                            val value = WishListStore.items.value as List<*>?
                            val i1 = if (value == null || value.isEmpty()) 1 else 0
                            if (!flag && i1 == 0) {
                                ErrorHandler.setFlag(e1, true)
                            }
                        }
                        UiHelpers.pendingProductId = null
                    }
                }
                return Unit
            }

            // With a non-null filter string in x2, only campaigns whose filter equals it are
            // published. For example, filter "a" over campaigns with filters a, b, a publishes
            // two. With a null filter, the list is published unchanged.
            3 -> {
                val list0 = firstArg as ArrayList<HomePageCampaign?>
                scope.getOrThrow()
                val e1 = this.secondArg as MutableState<List<HomePageCampaign?>?>
                val x2 = this.thirdArg as MutableState<String?>
                var list = list0
                if (x2.value as String? != null) {
                    val filtered = ArrayList<HomePageCampaign?>()
                    for (o1 in list0) {
                        if ((o1 as HomePageCampaign).filter == (x2.value as String?)) {
                            filtered.add(o1)
                        }
                    }
                    list = filtered
                }
                e1.value = list
                return Unit
            }

            // SessionSyncJob is started on the passed scope only while a session is active. The
            // result of current() is not used.
            4 -> {
                val b = firstArg as CoroutineScope
                scope.getOrThrow()
                if (UserSession.isActive()) {
                    UserSession.current()
                    b.launch(block = SessionSyncJob(secondArg as SessionSync, thirdArg as Context, null, 2) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }

            // thirdArg is cleared before the list in firstArg, which may be null, is written to
            // secondArg.
            5 -> {
                scope.getOrThrow()
                (thirdArg as MutableState<Any?>).value = null
                (secondArg as MutableState<Any?>).value = firstArg as List<*>?
                return Unit
            }

            // The list currently held in thirdArg, the scope and one OrderStatusTask are handed to
            // AppUtils.launchEach.
            6 -> {
                val b = firstArg as CoroutineScope
                scope.getOrThrow()
                AppUtils.launchEach(
                    (thirdArg as MutableState<*>).value as List<*>?,
                    b,
                    OrderStatusTask(secondArg as OrderStatusViewModel, null, 0),
                )
                return Unit
            }

            // firstArg's d receives the e_2 and the nullable Long as they were passed.
            7 -> {
                scope.getOrThrow()
                (firstArg as b_2).d(
                    secondArg as e_2,
                    thirdArg as Long?
                )
                return Unit
            }

            // The three float states are reset: the first to 1, the other two to 0.
            8 -> {
                scope.getOrThrow()
                (firstArg as MutableFloatState).floatValue = 1.0f
                (secondArg as MutableFloatState).floatValue = 0.0f
                (thirdArg as MutableFloatState).floatValue = 0.0f
                return Unit
            }

            // Tracking runs only once the wish list state holds a value. It passes the two strings
            // and that list's products; the other arguments are fixed.
            9 -> {
                scope.getOrThrow()
                val value = (thirdArg as MutableState<WishListWithProducts?>).value
                if (value != null) {
                    CartManager.trackProducts(
                        null, null, null, null, firstArg as String?, secondArg as String?,
                        value.wishList.products, false, null, 847
                    )
                }
                return Unit
            }

            // Each item in the set held by thirdArg is passed to store.b().c unless the list in
            // store.b() already contains it or secondArg's set does. The list is read again for
            // every item.
            10 -> {
                scope.getOrThrow()
                val value = (this.thirdArg as MutableState<*>).value as Set<*>?
                val store: g0_2 = firstArg as m_2
                val set = secondArg as r_2
                for (item in value as Iterable<j_2>) {
                    if (!(store.b().e.a.value as List<*>).contains(item) && !set.contains(item)) {
                        store.b().c(item)
                    }
                }
                return Unit
            }

            // The title always comes from the order_return_title resource, and the subtitle is set
            // before the title.
            11 -> {
                scope.getOrThrow()
                val context = this.firstArg as Context
                val x2 = this.secondArg as State<OnlineOrderDetail?>
                val x21 = this.thirdArg as State<StoreOrderDetail?>
                val title = context.getString(R.string.order_return_title)
                TopBarState.setSubTitle(title)
                val value = x2.value as OnlineOrderDetail?
                var orderId: String? = value?.orderId
                // When the online order or its id is missing, the id of the store order is used.
                // If that order is null as well, !! throws NullPointerException.
                if (value == null || orderId == null) {
                    val value1 = x21.value as StoreOrderDetail?
                    orderId = value1!!.orderId
                }
                TopBarState.setTitle(context.getString(R.string.order_number, orderId))
                return Unit
            }

            // Two TaskRunnerArgs are launched with selectors 1 and 2. With UNDISPATCHED, each one
            // starts running in the caller's thread until its first suspension, in launch order.
            // Only the second Job is returned.
            12 -> {
                scope.getOrThrow()
                val b = this.firstArg as CoroutineScope
                val start = CoroutineStart.UNDISPATCHED
                val w = this.secondArg as WorkUnit
                val a1 = this.thirdArg as WorkTarget
                b.launch(start = start, block = TaskRunnerArgs(w, a1, null, 1) as suspend CoroutineScope.() -> Unit)
                return b.launch(start = start, block = TaskRunnerArgs(w, a1, null, 2) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                // Every branch value not listed above ends up here.
                val activity = this.thirdArg as Activity
                scope.getOrThrow()
                val uri = this.firstArg as Uri?
                if (uri != null) {
                    val s = uri.toString()
                    // When k.V accepts the uri string with "marka", tab 1 is selected. After that,
                    // activity.intent carries no data and no extras, so a later read of it no
                    // longer finds this uri.
                    if (s != null && k.V(s, "marka")) {
                        (this.secondArg as PageViewModel).tabSelection.value = 1
                        val intent: Intent? = activity.intent
                        intent?.setData(null)
                        val intent1: Intent? = activity.intent
                        intent1?.replaceExtras(null as Bundle?)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * run itself does not suspend, so its Unit or Job is returned directly as the coroutine's
     * result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = run(result)
}
