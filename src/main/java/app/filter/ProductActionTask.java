/*
 * A two-argument callback that, when invoked with a Composer, calls one of three composables
 * chosen by kind: RatingFilterRow, CartTotalSheet or productSummary. Each constructor fixes kind
 * and fills the shared first, callback and uri slots, so how invoke casts them depends on kind.
 */
package app.filter;

import app.ui.util.UiHelpers;

import com.selvovo.android.core.client.models.ProductDetail;

import core.Unit;

import app.cloud.BitUtils;
import app.cloud.Composer;

import checkout.CheckoutViewModel;

import app.ui.screens3.AppScreens;

import navigation.Navigator;

import functions.Function0;
import functions.Function2;

import app.review.ui.ReviewComposables;

public final class ProductActionTask implements Function2 {

    /**
     * callback holds a Function0 for kinds 0 and 1 and a Navigator for kind 2.
     */
    public final Object callback;

    /**
     * first holds a String for kind 0, a CheckoutViewModel for kind 1 and a ProductDetail for kind
     * 2.
     */
    public final Object first;

    /**
     * uri holds the boolean that each branch passes on to its composable.
     */
    public final boolean uri;

    public final int kind;

    public final int flags;

    public ProductActionTask(
            boolean action,
            Function0 callback,
            CheckoutViewModel viewModel,
            int flags
    ) {
        this.kind = 1;
        this.uri = action;
        this.callback = callback;
        this.first = viewModel;
        this.flags = flags;
    }

    public ProductActionTask(
            ProductDetail viewModel,
            boolean enabled,
            Navigator sink,
            int flags
    ) {
        this.kind = 2;
        this.first = viewModel;
        this.uri = enabled;
        this.callback = sink;
        this.flags = flags;
    }

    /**
     * For kind 0, flags is passed to RatingFilterRow as an ordinary int argument, not as change
     * flags.
     */
    public ProductActionTask(
            String first,
            int flags,
            boolean enabled,
            Function0 callback,
            int changed
    ) {
        this.kind = 0;
        this.first = first;
        this.flags = flags;
        this.uri = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            // Kind 0 builds its change flags from 1 alone. Kinds 1 and 2 use flags | 1, so stored
            // flags 2 become 3.
            case 0 -> {
                UiHelpers.RatingFilterRow((String) first, flags, uri,
                        (Function0) callback, (Composer) composer,
                        BitUtils.updateChangedFlags(1));
            }
            case 1 -> {
                AppScreens.CartTotalSheet(uri, (Function0) callback,
                        (CheckoutViewModel) first, (Composer) composer,
                        BitUtils.updateChangedFlags(flags | 1));
            }
            default -> {
                ReviewComposables.productSummary((ProductDetail) first, uri,
                        (Navigator) callback, (Composer) composer,
                        BitUtils.updateChangedFlags(flags | 1));
            }
        }
        return Unit.INSTANCE;
    }
}
