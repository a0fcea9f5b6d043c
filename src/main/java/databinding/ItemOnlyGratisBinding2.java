/*
 * Shows one brand tile, with its title and image, from the BrandItem in the model's observable
 * field. setViewModel calls invalidateAll. executeBindings then reads the field and registers it,
 * so a changed brand redraws the tile.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.brands.BrandItem;
import com.app.gratis.ui.trademark.OnlyGratisAdapterViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/** Binding of layout item_only_gratis. Shows viewModel.item (a BrandItem): its image and title. */
public class ItemOnlyGratisBinding2 extends ViewDataBinding {
    public final LinearLayout rootView;
    public final ImageView onlyGratisImage;
    public final TextView onlyGratisTitle;
    private OnlyGratisAdapterViewModel viewModel;

    public ItemOnlyGratisBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; item uses slot 0.
        super(bindingComponent, root, 1);
        rootView = root.findViewById(R.id.root_view);
        onlyGratisImage = root.findViewById(R.id.only_gratis_image);
        onlyGratisTitle = root.findViewById(R.id.only_gratis_title);
    }

    public OnlyGratisAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OnlyGratisAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((OnlyGratisAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        BrandItem item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getItem());
            Object value = viewModel.getItem().get();
            // A value of any other type counts as no brand and clears the title.
            item = value instanceof BrandItem ? (BrandItem) value : null;
        }
        onlyGratisTitle.setText(item != null ? item.getTitle() : null);
        // The placeholder is set before loading, so a reused tile does not keep the previous
        // brand's image.
        onlyGratisImage.setImageResource(R.drawable.home_image_placeholder);
        // A null or empty image leaves the placeholder, and so does having no brand.
        if (item != null && item.getImage() != null && !item.getImage().isEmpty()) {
            new ImageLoader().loadImage(onlyGratisImage, item.getImage());
        }
    }
}
