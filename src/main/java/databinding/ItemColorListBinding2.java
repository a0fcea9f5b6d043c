/*
 * Chooses whether the row for the variant in the model's observable field shows a size or a colour
 * swatch, then fills the label and image to match. setViewModel calls invalidateAll, so the
 * framework later runs executeBindings. That method also registers the field, so a later change to
 * it rebinds the row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.productDetail.VariantsItem;
import com.app.gratis.ui.productDetail.ColorAdapterViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/**
 * Binding of layout item_color_list: viewModel.colors (a VariantsItem) as its colour swatch (the
 * colour URL's image, or the colour name as text) or, for a size variant, its size.
 */
public class ItemColorListBinding2 extends ViewDataBinding {
    public final LinearLayout itemColorRoot;
    public final ImageView image;
    public final TextView variantName;
    private ColorAdapterViewModel viewModel;

    public ItemColorListBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields this binding tracks; executeBindings uses slot
        // 0 for the colours field.
        super(bindingComponent, root, 1);
        itemColorRoot = root.findViewById(R.id.item_color_root);
        image = root.findViewById(R.id.image);
        variantName = root.findViewById(R.id.variant_name);
    }

    public ColorAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ColorAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ColorAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        VariantsItem item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getColors());
            item = viewModel.getColors().get();
        }
        // With no model or no variant the label is cleared, but the image is left as it was.
        if (item == null) {
            variantName.setText(null);
            return;
        }
        // An empty size counts as none. Size "" with colour "Red" shows "Red" and may load the
        // colour image, while size "M" shows "M" and keeps the placeholder.
        boolean sized = item.getSize() != null && !item.getSize().isEmpty();
        variantName.setText(sized ? item.getSize() : item.getColor());
        // The placeholder goes in first, so a reused row never keeps the previous variant's
        // picture.
        image.setImageResource(R.drawable.home_image_placeholder);
        String url = item.getColorUrl();
        // The "http" prefix test also admits "https"; any other value, or a sized variant, leaves
        // the placeholder.
        if (!sized && url != null && url.startsWith("http")) {
            new ImageLoader().loadImage(image, url);
        }
    }
}
