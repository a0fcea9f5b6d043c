/*
 * Fills one home-page block banner from viewModel.blocks. executeBindings registers that
 * observable in slot 0 and accepts its value only when it is a CardsItem. It shows the card's
 * title, resets the image to a placeholder and then passes the card's image string to ImageLoader.
 * A missing model, a value of another type or a null card clears the title and leaves only the
 * placeholder.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.getHomePage.CardsItem;
import com.app.gratis.ui.mainpage.BlockBannerAdapterViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/** Binding of layout item_block_banner. Shows viewModel.blocks (a CardsItem): its image and title. */
public class ItemBlockBannerBinding extends ViewDataBinding {
    public final LinearLayout bannerRoot;
    public final ImageView bannerImage;
    public final TextView bannerTitle;
    private BlockBannerAdapterViewModel viewModel;

    public ItemBlockBannerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0 in executeBindings, for viewModel.blocks.
        super(bindingComponent, root, 1);
        bannerRoot = root.findViewById(R.id.banner_root);
        bannerImage = root.findViewById(R.id.banner_image);
        bannerTitle = root.findViewById(R.id.banner_title);
    }

    public BlockBannerAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(BlockBannerAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((BlockBannerAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        CardsItem card = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getBlocks());
            Object value = viewModel.getBlocks().get();
            // instanceof instead of a plain cast, so a value of any other type is treated like no
            // card rather than failing.
            card = value instanceof CardsItem ? (CardsItem) value : null;
        }
        bannerTitle.setText(card != null ? card.getTitle() : null);
        // The placeholder is set on every pass, before any load. A recycled row never keeps the
        // previous card's picture while the new one loads or when the new card has no image.
        bannerImage.setImageResource(R.drawable.home_image_placeholder);
        if (card != null && card.getImage() != null && !card.getImage().isEmpty()) {
            // A new ImageLoader is made per pass; only non-null, non-empty image strings reach it.
            new ImageLoader().loadImage(bannerImage, card.getImage());
        }
    }
}
