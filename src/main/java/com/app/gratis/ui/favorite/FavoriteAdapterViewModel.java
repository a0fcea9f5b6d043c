/*
 * Per-row state for a favorites list: a typed favorite product, a second untyped holder, and the
 * row's position. All three start null. Unboxing the position to int before it is set throws a
 * NullPointerException.
 */
package com.app.gratis.ui.favorite;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;
import com.app.gratis.service.retterResponse.favoriteProduct.ProductsItem;

public final class FavoriteAdapterViewModel extends BaseViewModel {

    private ObservableField<ProductsItem> favorites = new ObservableField<>();
    private ObservableField products = new ObservableField<>();

    /** The row's adapter position, read when a click is reported. */
    private final ObservableField<Integer> itemPosition = new ObservableField<>();

    public final ObservableField<ProductsItem> getFavorites() {
        return favorites;
    }

    public final ObservableField getProducts() {
        return products;
    }

    public final ObservableField<Integer> getItemPosition() {
        return itemPosition;
    }
}
