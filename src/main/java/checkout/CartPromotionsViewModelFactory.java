/*
 * View model factory that builds a CheckoutViewModel from the cart promotions captured at
 * construction.
 */
package checkout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c1_2;

import com.selvovo.android.core.client.models.CartPromotions;

public final class CartPromotionsViewModelFactory extends c1_2 {
    public final CartPromotions promotions;

    public CartPromotionsViewModelFactory(CartPromotions cartPromotions) {
        this.promotions = cartPromotions;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        return new CheckoutViewModel(this.promotions);
    }

}
