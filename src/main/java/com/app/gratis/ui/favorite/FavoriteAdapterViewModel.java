package com.app.gratis.ui.favorite;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class FavoriteAdapterViewModel extends BaseViewModel {

    /**
     * Two separate fields, so setting one fires no change on the other.
     */
    private ObservableField favorites = new ObservableField<>();
    private ObservableField products = new ObservableField<>();

    public final ObservableField getFavorites() {
        return favorites;
    }

    public final ObservableField getProducts() {
        return products;
    }

}
