/*
 * Packs the arguments for one of three composable calls into a Function2, so the call can be made
 * later with whatever composer invoke receives. The kind set by the constructor picks the target:
 * 0 calls CheckoutComposables.checkoutSheet, 1 calls UiUtils.cartContent, and 2 calls
 * ShopComposables.cartSummary. Three untyped fields are shared by all kinds, and invoke casts them
 * back to the types that the matching constructor stored.
 */
package app.cart2;

import app.cart3.CartViewModel;
import app.helpers.CheckoutComposables;
import app.navigation.Navigator;
import app.gratis.compose.ShopComposables;
import app.ui.helpers3.UiUtils;
import app.ui2.Coordinator;
import checkout.CheckoutViewModel;

import com.selvovo.android.core.client.models.CartSummaryResponse;

import app.cloud.a0_2;
import app.cloud.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CartSummaryAction implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 takes the cartSummary branch,
     * which only the first constructor sets up.
     */
    public final int kind;
    /**
     * Holds the CartSummaryResponse for kind 2 and a Function0 for kinds 0 and 1.
     */
    public final Object response;
    public final boolean shown;
    /**
     * A CartViewModel for kinds 1 and 2, a Coordinator for kind 0.
     */
    public final Object session;
    /**
     * A Navigator for kinds 1 and 2, a CheckoutViewModel for kind 0.
     */
    public final Object target;
    public final int changedFlags;

    public CartSummaryAction(CartViewModel cartViewModel, CartSummaryResponse cartSummaryResponse, boolean shown, Navigator navigator, int changedFlags) {
        this.kind = 2;
        this.session = cartViewModel;
        this.response = cartSummaryResponse;
        this.shown = shown;
        this.target = navigator;
        this.changedFlags = changedFlags;
    }

    public CartSummaryAction(boolean shown, CartViewModel cartViewModel, Navigator navigator, Function0 function0, int changedFlags) {
        this.kind = 1;
        this.shown = shown;
        this.session = cartViewModel;
        this.target = navigator;
        this.response = function0;
        this.changedFlags = changedFlags;
    }

    public CartSummaryAction(boolean shown, Coordinator coordinator, Function0 function0, CheckoutViewModel checkoutViewModel, int changedFlags) {
        this.kind = 0;
        this.shown = shown;
        this.session = coordinator;
        this.response = function0;
        this.target = checkoutViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch(this.kind) {
            case 0: {
                boolean shown = this.shown;
                Coordinator coordinator = (Coordinator)this.session;
                Function0 function0 = (Function0)this.response;
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel)this.target;
                s_2 composer = (s_2)composerObject;
                ((Integer)changedObject).intValue();
                // Bit 0 is set before the call to a0_2.G, so a stored 6 goes in as 7 and a stored
                // 7 stays 7.
                int flags = a0_2.G(this.changedFlags | 1);
                CheckoutComposables.checkoutSheet(shown, coordinator, function0, checkoutViewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                CartViewModel cartViewModel = (CartViewModel)this.session;
                Function0 function0 = (Function0)this.response;
                Navigator navigator = (Navigator)this.target;
                s_2 composer = (s_2)composerObject;
                ((Integer)changedObject).intValue();
                int flags = a0_2.G(this.changedFlags | 1);
                UiUtils.cartContent(this.shown, cartViewModel, navigator, function0, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                CartViewModel cartViewModel = (CartViewModel)this.session;
                CartSummaryResponse cartSummaryResponse = (CartSummaryResponse)this.response;
                Navigator navigator = (Navigator)this.target;
                s_2 composer = (s_2)composerObject;
                ((Integer)changedObject).intValue();
                int flags = a0_2.G(this.changedFlags | 1);
                ShopComposables.cartSummary(cartViewModel, cartSummaryResponse, this.shown, navigator, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
