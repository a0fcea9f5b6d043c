/*
 * Routes one incoming value, p1, to one of thirty handlers picked by type, casting the single
 * captured target to the type that branch needs. Most branches take a network model and push it
 * into view-model or global state, or forward it to a callback. Others are small helpers: a
 * predicate test, a bundle key check, a DataStore corruption fallback, serializer element
 * descriptions, back-stack entry resolution and a gradient drawing cache. Branches 5 and 28 hand
 * their value to a ContextLambda, and branch 15 builds one of type 8, so those branches depend on
 * ContextLambda's type numbering.
 */
package app.ui4

import addressbook.PermissionState
import android.os.Bundle
import android.util.Log
import app.checkout.CheckoutEventActions
import app.cloud.FloatState
import app.compose.ComposableLambda
import app.core2.ViewModelRegistry
import app.defaults.CartState
import app.defaults.UserSession
import app.dispatch3.TaskDispatcher
import app.permission.PermissionViewModel
import app.purchase.PurchaseViewModel
import app.settings2.AppUtils
import app.tasks2.VersionUserHandler
import app.ui.compose.Action
import callbacks.Callback2
import cards.ItemContentLambda
import catalogue.CatalogueHolder
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.AppVersionResponse
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.Communications
import com.selvovo.android.core.client.models.GiftCardBalance
import com.selvovo.android.core.client.models.GratisCatalogue
import com.selvovo.android.core.client.models.LastPurchasedItemsResponse
import com.selvovo.android.core.client.models.ShippingCompanies
import com.selvovo.android.core.client.models.User
import com.selvovo.android.core.client.models.WishListWithProducts
import com.selvovo.android.core.client.models.WishLists
import completion.ResultSink
import contracts.SalesContractViewModel
import datastore.DataCorruptionException
import db.AppUiHelpers
import draw.CacheScope
import filter.PredicateNode
import app.state.UiLambda
import handlers.ErrorHandlerLambda
import keys.ContentTypeLambda
import kotlin.jvm.internal.Ref
import lazy.ListScope
import app.ui.support.ListUtils
import loyalty.CardLinkedAction
import navigation.BackStackEntry
import navigation.DestinationNavigator
import network.RequestState
import paint.PaintStyle
import render.ContentBlockRendererKt
import result.Outcome
import rows.IndexLambda
import serial.ClassDescriptor
import serialization.PluginDescriptor
import sessions.SessionData
import sessions.SessionStore
import shipping.LogisticCallback
import snapshot.Store
import unnamed.SalesContract
import wishlistdetail.WishListProductsViewModel
import wishlists.WishListsViewModel

/**
 * Single-argument callback whose body is selected by [type]; [target] is the captured value.
 */
class MultiLambda(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    extra: Any?,
) : Callback2 {

    /**
     * Lets callers pass the target first; the type moves to the first field, and extra is always
     * null here.
     */
    constructor(target: Any?, type: Int) : this(type, target, null)

    /**
     * Branches that compute something return that value: a SessionData, a Boolean, a String, a
     * draw result or a back-stack entry. All other branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val viewModel = target as AddressesViewModel
                val addresses = p1 as Addresses
                viewModel.addresses.k(addresses.addresses)
                return Unit
            }

            1 -> {
                val state = target as PermissionState
                val addresses = p1 as List<*>
                state.items.k(addresses)
                return Unit
            }

            2 -> {
                (target as ResultSink).finish(null)
                return Unit
            }

            3 -> {
                (target as RequestState).ioFailed = true
                return Unit
            }

            4 -> {
                val store = target as SessionStore
                val exception = p1 as DataCorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // Returns a replacement SessionData built from store.generator after the
                // corruption is logged as a warning.
                return SessionData(store.generator.generate(null), null, null)
            }

            5 -> {
                val callback = target as ContextLambda
                val user = p1 as User
                // The user is stored in UserSession before the callback runs, so the callback can
                // read it from there.
                UserSession.setCurrentUser(user)
                callback.invoke(user)
                return Unit
            }

            6 -> {
                val items = target as ArrayList<*>
                val scope = p1 as ListScope
                // At most ten items reach the list. For a list of 25, size is 10, and the keys,
                // types and content all use the shortened list.
                val list = ListUtils.limit(items, 10)
                val indexLambda = IndexLambda(8)
                val size = list.size
                val keyLambda = ListItemLambda(3, indexLambda, list)
                val typeLambda = ContentTypeLambda(18, list)
                val content = ItemContentLambda(0, list)
                scope.items(size, keyLambda, typeLambda, ComposableLambda(-632812321, content, true))
                return Unit
            }

            7 -> {
                val viewModel = target as PurchaseViewModel
                val outcome = p1 as Outcome
                val response = outcome.data as LastPurchasedItemsResponse?
                viewModel.lastPurchased.k(response)
                val emptyState = viewModel.emptyState
                // The empty flag is rewritten only while emptyState.d() is null or true; once it
                // reads false, later responses leave it alone, even empty ones.
                if (emptyState.d() == null || emptyState.d() == true) {
                    val items = response?.items
                    // A null response, null items or an empty item list all count as empty.
                    emptyState.k(items == null || items.isEmpty())
                }
                // The progress indicator is hidden whether or not the empty flag was touched.
                AppUtils.hideProgress()
                return Unit
            }

            8 -> {
                (target as ErrorHandlerLambda).invoke(p1 as Throwable)
                // Hides progress after the error handler runs, as the success path in branch 7
                // does.
                AppUtils.hideProgress()
                return Unit
            }

            9 -> {
                val node = target as PredicateNode
                // A node with no predicate accepts every value.
                return node.predicate?.test(p1) ?: true
            }

            10 -> {
                val viewModel = target as PermissionViewModel
                val communications = p1 as Communications
                viewModel.communications.k(communications.communications)
                return Unit
            }

            11 -> {
                val registry = target as ViewModelRegistry
                // Holding the registry lock keeps the lazy store creation and applyValue from
                // interleaving with other users of the same pending entry.
                synchronized(registry.lock) {
                    // Both pending and its key must be set; either being null throws a
                    // NullPointerException inside the lock.
                    val pending = registry.pending!!
                    val key = pending.key!!
                    val version = pending.version
                    var store = pending.store
                    // The store is created and registered under the key only on first use; later
                    // calls reuse pending.store.
                    if (store == null) {
                        store = Store()
                        pending.store = store
                        pending.stores.register(key, store)
                    }
                    pending.applyValue(p1, version, key, store)
                }
                return Unit
            }

            12 -> {
                val viewModel = target as WishListsViewModel
                val lists = p1 as WishLists
                viewModel.wishLists.k(lists.wishLists)
                return Unit
            }

            13 -> {
                val viewModel = target as SalesContractViewModel
                val contract = p1 as SalesContract
                viewModel.contract.k(contract)
                return Unit
            }

            14 -> {
                val descriptor = target as ClassDescriptor
                val index = p1 as Int
                // Builds "name: serialName" for the element at index. For example, element 0 named
                // id gives "id: " plus that element's serial name; an index outside the lists
                // throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }

            15 -> {
                val paint = target as PaintStyle
                val scope = p1 as CacheScope
                // The brush is sized from the cache scope's size, so it is rebuilt when the cache
                // scope is.
                val brush = ContentBlockRendererKt.gradientBrush(0L, scope.params.size())
                // Drawing is delegated to ContextLambda type 8, which draws the content inside a
                // layer saved with this brush and paint.
                return scope.onDrawWithContent(ContextLambda(8, brush, paint))
            }

            16 -> {
                (target as FloatState).setFloat(0f)
                return Unit
            }

            17 -> {
                val bundleRef = target as Ref.ObjectRef<*>
                val key = p1 as String
                val bundle = bundleRef.element
                // True when no bundle exists yet or the bundle lacks the key. A null bundle
                // reports every key as absent.
                return bundle == null || !(bundle as Bundle).containsKey(key)
            }

            18 -> {
                val navigator = target as DestinationNavigator
                val entry = p1 as BackStackEntry
                val holder = entry.holder
                val destination = entry.destination
                var result: Any? = null
                // A null destination, or one the navigator cannot resolve, gives a null result.
                if (destination != null) {
                    holder.arguments()
                    val resolved = navigator.resolve(destination)
                    if (resolved != null) {
                        // If the navigator resolves to the same destination, the existing entry is
                        // reused; otherwise a new entry is created from the resolved destination
                        // with its defaults applied to the holder's arguments.
                        result = if (resolved == destination) {
                            entry
                        } else {
                            navigator.state().createEntry(resolved, resolved.withDefaults(holder.arguments()))
                        }
                    }
                }
                return result
            }

            19 -> {
                val viewModel = target as WishListProductsViewModel
                val products = p1 as WishListWithProducts
                viewModel.products.k(products)
                return Unit
            }

            20 -> {
                p1 as WishLists
                (target as CheckoutEventActions).invoke()
                return Unit
            }

            21 -> {
                p1 as WishLists
                (target as Action).invoke()
                return Unit
            }

            22 -> {
                val descriptor = target as PluginDescriptor
                val index = p1 as Int
                // Same format as branch 14, but it reads the element descriptor through
                // elementDescriptor(index) instead of a list.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName()
            }

            23 -> {
                val callback = target as UiLambda
                val balance = p1 as GiftCardBalance
                callback.invoke(balance)
                return Unit
            }

            24 -> {
                val action = target as CardLinkedAction
                val user = p1 as User
                val cardNumber = user.gratisCard?.cardNumber
                // The user is stored and the action runs only when a gratis card with a non-empty
                // number is present; otherwise nothing changes.
                if (!cardNumber.isNullOrEmpty()) {
                    UserSession.setCurrentUser(user)
                    action.invoke()
                }
                return Unit
            }

            25 -> {
                val holder = target as CatalogueHolder
                val catalogue = p1 as GratisCatalogue
                holder.catalogue.k(catalogue)
                return Unit
            }

            26 -> {
                val handler = target as VersionUserHandler
                val response = p1 as AppVersionResponse
                val appVersion = response.appVersion
                // The version is saved in AppUiHelpers before the handler runs, so the handler can
                // read it from there.
                AppUiHelpers.appVersion = appVersion
                handler.invoke(response.appVersion)
                return Unit
            }

            27 -> {
                val dispatcher = target as TaskDispatcher
                // The cart is reset to a new CartSummaryResponse before the dispatcher runs.
                CartState.setCartResponse(CartSummaryResponse())
                dispatcher.invoke()
                return Unit
            }

            28 -> {
                val callback = target as ContextLambda
                val response = p1 as CartSummaryResponse
                // The cart response is stored globally first, then forwarded to the ContextLambda,
                // whose own type decides how it is handled.
                CartState.setCartResponse(response)
                callback.invoke(response)
                return Unit
            }

            else -> {
                val callback = target as LogisticCallback
                val companies = p1 as ShippingCompanies
                // Only responseData reaches the callback; the rest of ShippingCompanies is
                // dropped.
                callback.invoke(companies.responseData)
                return Unit
            }
        }
    }
}
