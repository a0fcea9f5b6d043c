/*
 * Re-invokes FilterSheet with eleven captured values and a composer supplied by the caller, and
 * returns Unit. The constructor stores every argument unchanged, and invoke forwards them in the
 * same order. Adding or reordering a FilterSheet parameter therefore means changing the fields,
 * the constructor and the call together.
 */
package product.filter;

import com.selvovo.android.core.client.models.PriceRange;

import cr.Unit;

import app.cloud.BitUtils;
import app.cloud.Composer;

import app.ui.helpers2.UiHelpers;

import java.util.List;

import q8.Navigator;

import qr.Callback2;

import qr.Function0;

import qr.Function2;

public final class FilterInvoker implements Function2 {

    public final boolean visible;
    public final List brands;
    public final List categories;
    public final boolean enabled;
    public final Callback2 callback2;
    public final Callback2 callback22;
    public final List selectedFilters;
    public final PriceRange priceRange;
    public final Callback2 callback23;
    public final Navigator navigator;
    public final Function0 function0;
    /**
     * These are the captured changed bits for the earlier call. invoke sets the lowest bit before
     * passing them on.
     */
    public final int changed;

    public FilterInvoker(boolean visible, List brands, List categories, boolean enabled,
                        Callback2 callback2, Callback2 callback22, List selectedFilters,
                        PriceRange priceRange, Callback2 callback23, Navigator navigator,
                        Function0 function0, int changed) {
        this.visible = visible;
        this.brands = brands;
        this.categories = categories;
        this.enabled = enabled;
        this.callback2 = callback2;
        this.callback22 = callback22;
        this.selectedFilters = selectedFilters;
        this.priceRange = priceRange;
        this.callback23 = callback23;
        this.navigator = navigator;
        this.function0 = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // The incoming changed flags are only checked to be a non-null Integer and are not
        // otherwise used. For example, changed = 6 gives 6 | 1 = 7 as the argument to
        // updateChangedFlags.
        int capturedFlags = BitUtils.updateChangedFlags(this.changed | 1);
        UiHelpers.FilterSheet(visible, brands, categories, enabled, callback2, callback22,
                             selectedFilters, priceRange, callback23, navigator, function0,
                             composer2, capturedFlags);
        return Unit.INSTANCE;
    }
}
