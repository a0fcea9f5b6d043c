/*
 * Wraps two composable bodies in one three-argument function object, and the constructor used
 * picks the branch. The ProductDetail constructor sets kind 1, and the e1_2 constructor sets kind
 * 0 and stores the navigator in onAction. invoke reads kind and casts content and onAction back to
 * the types that constructor stored, so the two fields only make sense paired with kind. The
 * second argument is cast to d2.s_2 and the third to Int, and the first is ignored. Both branches
 * return Unit.
 */
package app.ui.screens2

import ComposeOutline
import com.selvovo.android.core.client.models.ProductDetail

import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.x2_2

import events.ProductDetailCallbacks

import n3.n0

import product.ProductDetailViews

import q8.z_2

/**
 * Content lambda: kind 0 draws the top bar action box, kind 1 draws a product detail list item.
 */
class ProductDetailContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixed at construction; invoke takes the top bar branch for 0 and the product branch for any
     * other value.
     */
    @JvmField
    val kind: Int

    /**
     * Holds an e1_2 when kind is 0 and a ProductDetail when kind is 1; invoke casts it unchecked,
     * so a mismatch with kind throws.
     */
    @JvmField
    val content: Any?

    @JvmField
    val editable: Boolean

    @JvmField
    val onAction: Any?

    constructor(content: ProductDetail, editable: Boolean, onAction: ProductDetailCallbacks) {
        kind = 1
        this.content = content
        this.editable = editable
        this.onAction = onAction
    }

    constructor(content: e1_2, navigator: z_2, editable: Boolean) {
        kind = 0
        this.editable = editable
        this.content = content
        this.onAction = navigator
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> {
                val state: x2_2 = content as e1_2
                val navigator = onAction as z_2
                val composer = o1 as d2.s_2
                val params = o2 as Int
                // T gets bit 0 of params and whether params and 0x11 differs from 16: params 16
                // gives 16, so false; params 17 gives 17, so true. A false result goes to W and
                // nothing is drawn.
                if (composer.T(params and 1, (params and 0x11) != 16)) {
                    // The action box is built only when editable is true and the state's value is
                    // false; a non-Boolean value makes the cast throw.
                    if (editable && !(state.value as Boolean)) {
                        composer.c0(1599913859)
                        val offsetModifier = androidx.compose.foundation.layout.b_2.h(q2.m_2.a, -12.0f, 0.0f, 2)
                        val boxPolicy: n0 = l1.m_2.e(q2.c_2.a, false)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = q2.a_2.c(composer, offsetModifier)
                        val constructor = p3.j_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.q0()
                        }
                        a0_2.C(composer, boxPolicy, p3.j_2.f)
                        a0_2.C(composer, locals, p3.j_2.e)
                        val setKeyHash = p3.j_2.g
                        // The key-hash setter runs when S is set or when Q returns something other
                        // than keyHash.
                        if (composer.S || composer.Q() != keyHash) {
                            ComposeOutline.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        a0_2.C(composer, materialized, p3.j_2.d)
                        TopBarActions.content(navigator, composer, 0)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        // With nothing to draw, this branch still passes its own constant to c0
                        // and then calls q(false).
                        composer.c0(1600039750)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                Unit
            }
            else -> {
                val product = content as ProductDetail
                val callbacks = onAction as ProductDetailCallbacks
                val composer = o1 as d2.s_2
                val params = o2 as Int
                if (composer.T(params and 1, (params and 0x11) != 16)) {
                    // The OR keeps whatever bits ProductDetail.$stable has and always adds 0x200.
                    val changedFlags = ProductDetail.`$stable` or 0x200
                    ProductDetailViews.productDetailItem(product, editable, callbacks, composer, changedFlags)
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }
}
