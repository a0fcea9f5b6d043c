/*
 * Shows the product selected in a HairCategoryTabViewModel. executeBindings registers
 * viewModel.getSelection as slot 0, the one slot given to super, reads the DataItem and writes its
 * display name, price, favourite state and picture into the views. The layout and button are only
 * found by id here. A null view model or selection clears the name and price and unselects the
 * favourite icon.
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
import com.app.gratis.ui.mainpage.hairCategory.HairCategoryTabViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_hair_category_tab. Shows viewModel.selection (a DataItem): its name,
 * price, image and favourite state.
 */
public class FragmentHairCategoryTabBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final ImageView productImage;
    public final TextView productName;
    public final TextView productPrice;
    public final ImageView favIcon;
    public final Button button;
    private HairCategoryTabViewModel viewModel;

    public FragmentHairCategoryTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        layout = root.findViewById(R.id.layout);
        productImage = root.findViewById(R.id.product_image);
        productName = root.findViewById(R.id.product_name);
        productPrice = root.findViewById(R.id.product_price);
        favIcon = root.findViewById(R.id.fav_icon);
        button = root.findViewById(R.id.button);
    }

    public HairCategoryTabViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(HairCategoryTabViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; other ids return false.
        if (variableId == 1) {
            setViewModel((HairCategoryTabViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        DataItem item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getSelection());
            item = viewModel.getSelection().get();
        }
        // getAttributes is checked as well, so an item without attributes shows no name.
        productName.setText(item != null && item.getAttributes() != null ? item.getAttributes().getDisplayName() : null);
        // The price text is followed by " TL".
        productPrice.setText(item != null ? item.getPrice() + " TL" : null);
        // setSelected drives the icon's selected state, and a null isFavorite counts as not
        // favourite.
        favIcon.setSelected(item != null && Boolean.TRUE.equals(item.isFavorite()));
        // A new ImageLoader is made on every pass; with no item or an empty URL, the picture isn't
        // touched and keeps whatever it showed before.
        if (item != null && !item.getImageUrl().isEmpty()) {
            new ImageLoader().loadImage(productImage, item.getImageUrl());
        }
    }
}
