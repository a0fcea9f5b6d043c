/*
 * Binds one product card of a product list from the item observable of its adapter view model: the
 * name, the price with " TL", the favourite mark and the image. setViewModel invalidates the
 * binding. executeBindings subscribes to the observable, casts its value to DataItem when it is
 * one, and writes every view, clearing them when there is no item. On each bind the image is reset
 * to a placeholder and then loaded from the item's URL through ImageLoader.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.search.DataItem;
import com.app.gratis.ui.productList.ProductListAdapterViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/**
 * Binding of layout item_product_list. Shows viewModel.item (a DataItem): its name, price, image
 * and favourite state.
 */
public class ItemProductListBinding extends ViewDataBinding {
    public final LinearLayout itemProductRoot;
    public final ImageView productImage;
    public final ImageView favBtn;
    public final TextView productName;
    public final TextView productPrice;
    public final Button productAddButton;
    private ProductListAdapterViewModel viewModel;

    public ItemProductListBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, filled as index 0 below.
        super(bindingComponent, root, 1);
        itemProductRoot = root.findViewById(R.id.item_product_root);
        productImage = root.findViewById(R.id.product_image);
        favBtn = root.findViewById(R.id.fav_btn);
        productName = root.findViewById(R.id.product_name);
        productPrice = root.findViewById(R.id.product_price);
        productAddButton = root.findViewById(R.id.product_add_button);
    }

    public ProductListAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProductListAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ProductListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        DataItem item = null;
        if (viewModel != null) {
            // Subscribing here runs binding again whenever item gets a new value.
            updateRegistration(0, viewModel.getItem());
            Object value = viewModel.getItem().get();
            // A value of any other type is treated like null, so the card is cleared rather than
            // throwing.
            item = value instanceof DataItem ? (DataItem) value : null;
        }
        productName.setText(item != null && item.getAttributes() != null ? item.getAttributes().getDisplayName() : null);
        // The price gets " TL" appended exactly as getPrice renders it; no item clears the text.
        productPrice.setText(item != null ? item.getPrice() + " TL" : null);
        // isFavorite may be null; Boolean.TRUE.equals treats null and false alike, as unselected.
        favBtn.setSelected(item != null && Boolean.TRUE.equals(item.isFavorite()));
        // Set first, so that a reused view never keeps the previous product's picture while the
        // new one loads or when there is no URL.
        productImage.setImageResource(R.drawable.home_image_placeholder);
        // Loading happens only for a present item with a non-empty URL; otherwise the placeholder
        // stays.
        if (item != null && !item.getImageUrl().isEmpty()) {
            new ImageLoader().loadImage(productImage, item.getImageUrl());
        }
    }
}
