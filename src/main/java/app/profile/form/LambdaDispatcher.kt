/*
 * Maps a caseId to one small function of a single argument. Some cases only cast the argument and
 * return Unit, some return a property such as an id or URL, some set a flag on the argument, and a
 * few unwrap an Android Context. One case forwards the value to every observer held in o2.m_2.i
 * under a lock.
 */
package app.profile.form

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.locale.AppLocale
import app.orders.OrderStatusViewModel
import com.selvovo.android.core.client.models.ImageUrl
import com.selvovo.android.core.client.models.Review
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.User
import com.selvovo.android.core.client.models.WishList
import q8.d0_2
import q8.i0_2
import q8.n_2
import q8.v_2
import q8.w_2
import unnamed.Order
import x2.g0_2

class LambdaDispatcher(val caseId: Int) : (Any?) -> Any? {
    /**
     * Each cast throws if value has a different type, so even the branches that return Unit reject
     * wrong input.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                value as String
                Unit
            }
            1 -> {
                value as String
            }
            2 -> {
                (value as i0_2).a = true
                Unit
            }
            3 -> {
                (value as i0_2).b = true
                Unit
            }
            4 -> {
                // Lowercases the whole word with AppLocale.locale, then titlecases the first
                // character in the same locale. For example, "hELLO" becomes "Hello", and an empty
                // string stays empty.
                val word = value as String
                val locale = AppLocale.locale
                word.lowercase(locale).replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(locale)
                    } else {
                        it.toString()
                    }
                }
            }
            5 -> {
                (value as i0_2).a = false
                Unit
            }
            6 -> {
                val user = value as User
                Unit
            }
            7 -> {
                val t = value as Throwable
                Unit
            }
            8 -> {
                val review = value as Review
                review.reviewId
            }
            9 -> {
                value as String
            }
            10 -> {
                val order = value as Order
                order.orderId
            }
            11 -> {
                val t = value as Throwable
                OrderStatusViewModel.messageKeys
                Unit
            }
            12 -> {
                val map = value as Map<String, Any?>
                n2.c_2(map)
            }
            13 -> value
            14 -> {
                val product = value as SearchProduct
                product.id
            }
            15 -> {
                val product = value as SearchProduct
                product.id
            }
            16 -> {
                // Holds the lock on o2.m_2.c for the whole pass and calls each entry of o2.m_2.i
                // in list order with value; every entry must be a one-argument function or the
                // cast throws.
                synchronized(o2.m_2.c) {
                    val observers = o2.m_2.i as List<*>
                    val size = observers.size
                    for (i in 0 until size) {
                        (observers[i] as (Any?) -> Any?).invoke(value)
                    }
                }
                Unit
            }
            17 -> {
                val snapshot = value as o2.k
                o2.m_2.a
                Unit
            }
            18 -> {
                val wishList = value as WishList
                wishList.listId
            }
            19 -> {
                (value as g0_2).b(0.7f)
                Unit
            }
            20 -> {
                value as String
                Unit
            }
            21 -> {
                val url = value as ImageUrl
                url.fileUrl
            }
            // Cases 22, 23 and 25 unwrap one ContextWrapper level through resolveContext; case 26
            // yields the Context itself when it is an Activity and null otherwise.
            22 -> resolveContext(value as Context)
            23 -> resolveContext(value as Context)
            24 -> {
                value as g6.c_2
                n_2()
            }
            25 -> resolveContext(value as Context)
            26 -> (value as Context) as? Activity

            27 -> (value as v_2).c
            // Only a w_2 route gives a result, from calling f.s with f.b; any other v_2 yields
            // null.
            28 -> {
                val route = value as v_2
                if (route is w_2) {
                    val resolver = route.f
                    resolver.s(resolver.b)
                } else null
            }

            else -> {
                (value as d0_2).b = true
                Unit
            }
        }
    }

    /**
     * Unwraps a single level only: a wrapper around another wrapper yields the inner wrapper, and
     * a Context that is not a ContextWrapper gives null.
     */
    private fun resolveContext(value: Context): Context? {
        val context = value as? ContextWrapper
        return context?.baseContext
    }
}
