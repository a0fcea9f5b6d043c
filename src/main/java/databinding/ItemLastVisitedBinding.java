/*
 * Fills a recently viewed product row from the LastVisitedEntity in the model's observable field:
 * name, price in Turkish format with two decimals, favourite heart and image. setViewModel
 * invalidates the binding. executeBindings then reads and registers the field, so the row rebinds
 * when the entity changes.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.LastVisitedEntity;
import com.app.gratis.ui.mainpage.LastVisitedAdapterViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

import java.util.Locale;

/**
 * Binding of layout item_last_visited. Shows viewModel.lastVisitedProducts (a LastVisitedEntity):
 * its name, price, image and favourite state.
 */
public class ItemLastVisitedBinding extends ViewDataBinding {
    public final LinearLayout itemVisitedRoot;
    public final ImageView visitedImage;
    public final ImageView favBtn;
    public final TextView visitedName;
    public final TextView visitedPrice;
    public final Button visitedAddButton;
    private LastVisitedAdapterViewModel viewModel;

    public ItemLastVisitedBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; lastVisitedProducts uses slot 0.
        super(bindingComponent, root, 1);
        itemVisitedRoot = root.findViewById(R.id.item_visited_root);
        visitedImage = root.findViewById(R.id.visited_image);
        favBtn = root.findViewById(R.id.fav_btn);
        visitedName = root.findViewById(R.id.visited_name);
        visitedPrice = root.findViewById(R.id.visited_price);
        visitedAddButton = root.findViewById(R.id.visited_add_button);
    }

    public LastVisitedAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LastVisitedAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((LastVisitedAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        LastVisitedEntity item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getLastVisitedProducts());
            Object value = viewModel.getLastVisitedProducts().get();
            // A value of any other type is treated like null, which clears the texts and unselects
            // the heart.
            item = value instanceof LastVisitedEntity ? (LastVisitedEntity) value : null;
        }
        visitedName.setText(item != null ? item.getProductName() : null);
        // The price is divided by 100 and formatted with the tr-TR locale, so 1999 becomes "19,99
        // TL", with a comma as the decimal mark. A null price clears the text.
        Double price = item != null ? item.getPrice() : null;
        // Prices are stored in hundredths of a lira, as the product detail gives them.
        visitedPrice.setText(price != null ? String.format(Locale.forLanguageTag("tr-TR"), "%.2f TL", price / 100) : null);
        // The heart is selected only for a present entity whose favourite flag is set.
        favBtn.setSelected(item != null && item.isFavorite());
        // The placeholder goes in first, so a recycled row never keeps the previous product's
        // image; a null or empty URL leaves it in place.
        visitedImage.setImageResource(R.drawable.home_image_placeholder);
        if (item != null && item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
            new ImageLoader().loadImage(visitedImage, item.getImageUrl());
        }
    }
}
