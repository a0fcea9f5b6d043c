/*
 * Wraps one callback as a single function whose behaviour kind selects. Two kinds turn an
 * expression result into a set or unset test, one registers a new snapshot as open, several
 * forward errors, and the rest store a response in shared state before passing it on. Shared
 * stores such as CartState, CatalogCache, StoreCache, WishListStore and UserSession are updated
 * before the callback runs, so the callback already sees the new state. Kind 14 starts a request
 * whose success path is another ResultHandler of kind 17.
 */
package app.transform

import app.catalog.CatalogCache
import app.cloud.CloudObject
import app.defaults.CartState
import app.defaults.UserSession
import app.defaults.WishListStore
import app.expression.ExpressionInput
import app.repository.RepositoryCallback
import app.snapshot.Snapshot
import app.snapshot.SnapshotIdSet
import app.snapshot.SnapshotRegistry
import app.stores.StoreCache
import com.selvovo.android.core.client.models.Brands
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.CategoryTree
import com.selvovo.android.core.client.models.StoreList
import com.selvovo.android.core.client.models.User
import com.selvovo.android.core.client.models.WishLists
import unnamed.OnlineOrderDetail
import unnamed.StoreOrderDetail

/* Callback bodies selected by kind; the error kinds tolerate a missing callback. */
class ResultHandler(
    @JvmField val kind: Int,
    @JvmField val callback: ((Any?) -> Any?)?
) : (Any?) -> Any? {

    /**
     * The expected type of p1 depends on kind, and a mismatch throws ClassCastException. Error
     * kinds 2, 4, 5, 6 and 21 skip a null callback, while every other kind uses callback!!.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val x: ExpressionInput = p1 as ExpressionInput
                val r = callback!!.invoke(x) as EvalResult
                // Kind 0 gives true when the value is not set, and kind 1 gives true when it is
                // set. A null value gives failure instead of a boolean.
                r.value()?.let { ResultFactory.ofBoolean(!it.isSet()) } ?: EvalResults.failure
            }
            1 -> { val x: ExpressionInput = p1 as ExpressionInput
                val r = callback!!.invoke(x) as EvalResult
                r.value()?.let { ResultFactory.ofBoolean(it.isSet()) } ?: EvalResults.failure
            }
            2 -> { val error = p1 as Throwable
                callback?.invoke(error)
                Unit
            }
            // The callback builds the snapshot from the id set. Its id is added to the shared open
            // set under SnapshotRegistry.lock, so concurrent read-modify-write updates of that set
            // do not overwrite each other, and the snapshot is returned.
            3 -> { val snapshot = callback!!.invoke(p1 as SnapshotIdSet) as Snapshot
                synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.openSnapshots = SnapshotRegistry.openSnapshots.set(snapshot.id())
                }
                snapshot
            }
            4 -> { val error = p1 as Throwable
                callback?.invoke(error)
                Unit
            }
            5 -> { val error = p1 as Throwable
                callback?.invoke(error)
                Unit
            }
            6 -> { val error = p1 as Throwable
                callback?.invoke(error)
                Unit
            }
            // Kinds 7 and 8 behave the same: the cart state is updated first, then the same
            // response goes to the callback.
            7 -> { val response = p1 as CartSummaryResponse
                CartState.update(response)
                callback!!.invoke(response)
                Unit
            }
            8 -> { val response = p1 as CartSummaryResponse
                CartState.update(response)
                callback!!.invoke(response)
                Unit
            }
            9 -> { val detail = p1 as OnlineOrderDetail
                callback!!.invoke(detail)
                Unit
            }
            10 -> { val detail = p1 as StoreOrderDetail
                callback!!.invoke(detail)
                Unit
            }
            11 -> { val tree = p1 as CategoryTree
                // Only the list inside the response is cached, while the callback receives the
                // whole object.
                CatalogCache.categories = tree.categoryList
                callback!!.invoke(tree)
                Unit
            }
            12 -> { val brands = p1 as Brands
                CatalogCache.brands = brands.allBrands
                callback!!.invoke(brands)
                Unit
            }
            13 -> { val list = p1 as StoreList
                StoreCache.stores = list.storeList
                callback!!.invoke(list)
                Unit
            }
            14 -> {
                val cloudObject = p1 as CloudObject
                val request = cloudObject.request
                // Success forwards the request's String result to this same callback through kind
                // 17, and errors go to RepositoryCallback(2). Both handlers are attached before
                // execute is called.
                val successHandler = ResultHandler(17, callback)
                val errorHandler = RepositoryCallback(2)
                request.onSuccess = successHandler
                request.onError = errorHandler
                request.execute(1)
                Unit
            }
            // Kinds 15, 16, 18 and 20 all update WishListStore and then forward the lists.
            15 -> { val lists = p1 as WishLists
                WishListStore.update(lists.wishLists)
                callback!!.invoke(lists)
                Unit
            }
            16 -> { val lists = p1 as WishLists
                WishListStore.update(lists.wishLists)
                callback!!.invoke(lists)
                Unit
            }
            17 -> { callback!!.invoke(p1 as String)
                Unit
            }
            18 -> { val lists = p1 as WishLists
                WishListStore.update(lists.wishLists)
                callback!!.invoke(lists)
                Unit
            }
            19 -> { val user = p1 as User
                UserSession.setUser(user)
                callback!!.invoke(user)
                Unit
            }
            20 -> { val lists = p1 as WishLists
                WishListStore.update(lists.wishLists)
                callback!!.invoke(lists)
                Unit
            }
            21 -> { val error = p1 as Throwable
                callback?.invoke(error)
                Unit
            }
            else -> { callback!!.invoke(p1 as Boolean)
                Unit
            }
        }
    }
}
