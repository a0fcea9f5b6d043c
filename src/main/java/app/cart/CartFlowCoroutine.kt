/*
 * Runs as a suspend lambda whose mode is fixed by the public constructor used, and invoke casts
 * the shared Any? fields back according to that mode. In mode 0 it fetches the cart summary and
 * passes a mode-0 ProductDetailLambda as the load callback, so the add itself happens there, while
 * errors go to CartErrorCallback with code 6. In mode 1 the argument is the write target, and the
 * version IntRef is shared with the caller.
 */
package app.cart

import android.content.Context
import com.selvovo.android.core.client.models.SearchProduct
import errors.CartErrorCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.retry.CartRepository

// Mode 0 loads the cart summary before adding the item, mode 1 writes a value under a new version.
class CartFlowCoroutine private constructor(
    private val mode: Int,
    private val itemId: Any?,
    private val scope: Any?,
    private val contextOrVersion: Any?,
    private val actionOrStore: Any?,
    private val productOrValue: Any?,
    private val flag: Boolean
) : suspend (Any?) -> Unit {

    constructor(
        itemId: String,
        scope: CoroutineScope,
        context: Context,
        action: (() -> Unit)?,
        product: SearchProduct,
        flag: Boolean
    ) : this(0, itemId, scope, context, action, product, flag)

    /**
     * Mode 1 leaves itemId and scope null; version and store reuse the slots that mode 0 reads as
     * context and action.
     */
    constructor(
        version: Ref.IntRef,
        store: q5.w_2,
        value: Any?,
        flag: Boolean
    ) : this(1, null, null, version, store, value, flag)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val context = contextOrVersion as Context
                val action = actionOrStore as (() -> Unit)?
                val product = productOrValue as SearchProduct
                val onLoaded = ProductDetailLambda(context, scope as CoroutineScope, product, itemId as String, action, flag)
                CartRepository.fetchCartSummary(onLoaded, CartErrorCallback(context, 6))
            }
            else -> {
                val store = actionOrStore as q5.w_2
                val version = contextOrVersion as Ref.IntRef
                val writeScope = p1 as q5.f0_2
                // The IntRef is refreshed before the write, so the entry built when flag is set
                // carries this same number, and the caller sees it afterwards.
                version.element = store.h().a()
                writeScope.b(productOrValue)
                if (flag) {
                    // A null value contributes hash 0.
                    store.h.w(q5.c_2(productOrValue, productOrValue?.hashCode() ?: 0, version.element))
                }
            }
        }
    }
}
