/*
 * Changes one cart item's quantity by a single step when invoked with no arguments. It passes the
 * item id and the new count to ShopComposables.confirmDeleteCartItem, along with the three e1_2
 * values, context, x2_2, c0_2 scope and view model captured at construction. Only the increment
 * path also reports through CartManager.trackAddToCart. Only the decrement path passes the item
 * itself as the last argument; the increment path passes null there.
 */
package app.cart4;

import app.analytics2.CartManager;

import android.content.Context;

import app.ui.home.c0_2;

import com.selvovo.android.core.client.models.CartSummaryItem;

import app.cloud.e1_2;
import app.cloud.x2_2;

import qr.a_2;

import app.gratis.compose.ShopComposables;

import app.cart3.CartViewModel;

public final class CartItemQuantityChange implements a_2 {
    public final e1_2 loadingState;
    public final e1_2 quantityState;
    public final e1_2 errorState;
    public final int kind;

    public final x2_2 callback;
    public final Context context;
    public final CartViewModel repository;
    public final c0_2 scope;
    public final CartSummaryItem item;

    /**
     * Parameters map to fields out of order: mutableState becomes quantityState, mutableState2
     * becomes loadingState, and setSingleLine becomes errorState.
     */
    public CartItemQuantityChange(
            CartSummaryItem item,
            e1_2 mutableState,
            e1_2 mutableState2,
            Context compositionContext,
            x2_2 callback,
            c0_2 composeCoroutineScope,
            CartViewModel cartViewModel,
            e1_2 setSingleLine,
            int kind) {

        this.kind = kind;
        
        this.item = item;
        this.quantityState = mutableState;
        this.loadingState = mutableState2;
        this.context = compositionContext;
        this.callback = callback;
        this.scope = composeCoroutineScope;
        this.repository = cartViewModel;
        this.errorState = setSingleLine;
    }

    @Override
    public final Object invoke() {
        // kind 0 raises the quantity by one and tracks the add, any other kind lowers it by one
        switch (kind) {
            case 0:
                String itemId = item.getId();
                // For an item with qty 3 this passes 4. No upper bound is checked here.
                int newQuantity = item.getQty() + 1;
                ShopComposables.confirmDeleteCartItem(this.quantityState, this.loadingState, this.context, this.callback, this.scope, this.repository, this.errorState, itemId, newQuantity, null);
                // Runs only after the update call has returned, and only when kind is 0.
                CartManager.trackAddToCart(null, null, item, false, 11);
                break;
            default:
                String str2 = item.getId();
                // For qty 1 this passes 0. No lower bound is checked here, so the callee sees
                // whatever qty - 1 yields.
                ShopComposables.confirmDeleteCartItem(this.quantityState, this.loadingState, this.context, this.callback, this.scope, this.repository, this.errorState, str2, item.getQty() - 1, item);
                break;
        }
        return cr.c0_2.a;
    }


}
