/*
 * Fills a wish-list row from the ProductsItem in the model's observable field. The name comes from
 * the product's attributes and the price gets a " TL" suffix. The heart is selected whenever an
 * item is present, and the add-to-cart button is enabled only for an item in stock. setVm triggers
 * invalidateAll, after which executeBindings reads the field and registers it so the row rebinds
 * when it changes.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.favoriteProduct.ProductsItem;
import com.app.gratis.service.retterResponse.search.DataItem;
import com.app.gratis.ui.favorite.FavoriteAdapterViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/**
 * Binding of layout item_favorite_list: one product of a wish list (vm.favorites, a ProductsItem)
 * with its picture, name, price, the heart that takes it out of the list and the add-to-cart
 * button.
 */
public class ItemFavoriteListBinding2 extends ViewDataBinding {
    public final FrameLayout favoriteImgRoot;
    public final ImageView favoriteImage;
    public final ImageView favoriteCheckbox;
    public final TextView favoriteDescTxt;
    public final TextView favoritePriceTxt;
    public final Button favoriteAddCartButton;
    private FavoriteAdapterViewModel vm;

    public ItemFavoriteListBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; the favourites field takes slot 0.
        super(bindingComponent, root, 1);
        favoriteImgRoot = root.findViewById(R.id.favorite_img_root);
        favoriteImage = root.findViewById(R.id.favorite_image);
        favoriteCheckbox = root.findViewById(R.id.favorite_checkbox);
        favoriteDescTxt = root.findViewById(R.id.favorite_desc_txt);
        favoritePriceTxt = root.findViewById(R.id.favorite_price_txt);
        favoriteAddCartButton = root.findViewById(R.id.favorite_add_cart_button);
    }

    public FavoriteAdapterViewModel getVm() {
        return vm;
    }

    public void setVm(FavoriteAdapterViewModel vm) {
        this.vm = vm;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 1 returns false, telling the caller the variable is not part of this
        // layout.
        if (variableId == 1) {
            setVm((FavoriteAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ProductsItem item = null;
        if (vm != null) {
            updateRegistration(0, vm.getFavorites());
            item = vm.getFavorites().get();
        }
        // A null item or a null product both clear the texts, so the row reads as empty; the heart
        // and button then follow the item alone.
        DataItem product = item != null ? item.getProduct() : null;
        favoriteDescTxt.setText(product != null && product.getAttributes() != null ? product.getAttributes().getDisplayName() : null);
        // The price is concatenated as it comes, with no scaling or locale formatting.
        favoritePriceTxt.setText(product != null ? product.getPrice() + " TL" : null);
        favoriteCheckbox.setSelected(item != null);
        favoriteAddCartButton.setEnabled(item != null && item.isInStock());
        // The placeholder is set before any load, so a recycled row does not show the previous
        // product's picture.
        favoriteImage.setImageResource(R.drawable.home_image_placeholder);
        if (product != null && !product.getImageUrl().isEmpty()) {
            new ImageLoader().loadImage(favoriteImage, product.getImageUrl());
        }
    }
}
