/*
 * Starts a cart-item update when invoked. It builds an UpdateCartItemCoroutine from the stored
 * view model, item id, quantity, item and context, plus a ModuleProviders made on the spot. It
 * then hands that object to f0_2.z together with the stored c0_2 scope. Each invocation builds new
 * objects, so repeated calls are not merged here.
 */
package app.cart4;

import android.content.Context;

import app.ui.home.c0_2;
import app.ui.home.f0_2;

import app.checkout2.ModuleProviders;

import com.selvovo.android.core.client.models.CartSummaryItem;

import qr.a_2;

import app.cart3.CartViewModel;

public final class CartItemSyncLauncher implements a_2 {
    public final String itemId;
    public final int quantity;
    public final c0_2 scope;

    public final CartViewModel callback;
    public final CartSummaryItem item;
    public final Context context;
    /**
     * The field named callback holds the CartViewModel, and str is the item id.
     */
    public CartItemSyncLauncher(String str, int i, CartSummaryItem cartSummaryItem, c0_2 composeCoroutineScope, CartViewModel cartViewModel, Context compositionContext) {
        this.itemId = str;
        this.quantity = i;
        this.item = cartSummaryItem;
        this.scope = composeCoroutineScope;
        this.callback = cartViewModel;
        this.context = compositionContext;
    }

    @Override
    public final Object invoke() {
        // A new ModuleProviders instance is created on every invoke rather than shared across
        // calls.
        ModuleProviders providers = new ModuleProviders(14);
        CartViewModel callback = this.callback;
        // The stored item id is passed in the coroutine's second position, under the local name
        // cartContextId.
        String cartContextId = this.itemId;
        int quantity = this.quantity;
        CartSummaryItem item = this.item;
        Context context = this.context;
        
        UpdateCartItemCoroutine updateCartItemCoroutine = new UpdateCartItemCoroutine(callback, cartContextId, quantity, providers, item, context, null);
        
        c0_2 component1 = this.scope;
        f0_2.z(component1, null, null, updateCartItemCoroutine, 3);
        return cr.c0_2.a;
    }
}
