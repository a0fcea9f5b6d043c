/*
 * Binds the product detail screen to the variant the view model currently has selected, refilling
 * the texts, price and favourite state each time that observable changes. setViewModel stores the
 * model and invalidates all, so executeBindings runs next, registers on the selected variant and
 * reads it. The image slider is rebuilt only when the filtered URL list differs from shownImages,
 * which lives across passes. Most other views are only looked up here for the fragment to wire.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse;
import com.app.gratis.ui.productDetail.ProductDetailViewModel;
import com.app.gratis.utils.ImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selvovo.android.R;

import java.util.ArrayList;
import java.util.List;

import ir.apend.slider.model.Slide;
import ir.apend.slider.ui.Slider;

/**
 * Binding of layout fragment_product_detail. Shows viewModel.selectedVariant (a
 * RetterProductDetailResponse): its images in the slider (one slide per filtered image URL, rebuilt
 * only when the list changes), name, badge, review count, sale price and, when discounted, the old
 * price, the favourite icon and the variant label.
 */
public class FragmentProductDetailBinding extends ViewDataBinding {
    public final Slider slider;
    public final ImageView favButton;
    public final TextView shareButton;
    public final TextView imageZoomButton;
    public final TextView badgeText;
    public final TextView productName;
    public final TextView reviewCountText;
    public final TextView oldPriceText;
    public final TextView priceText;
    public final TextView variantLabel;
    public final RecyclerView variantRecycler;
    public final MaterialSpinner quantitySpinner;
    public final Button cartButton;
    public final TextView shippingInfo;
    public final LinearLayout gratisCardLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private ProductDetailViewModel viewModel;
    /**
     * Copy of the URL list last turned into slides; it starts empty, so the first non-empty list
     * always builds slides.
     */
    private List<String> shownImages = new ArrayList<>();

    public FragmentProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, matching the single registration id 0 used in executeBindings.
        super(bindingComponent, root, 1);
        slider = root.findViewById(R.id.slider);
        favButton = root.findViewById(R.id.fav_button);
        shareButton = root.findViewById(R.id.share_button);
        imageZoomButton = root.findViewById(R.id.image_zoom_button);
        badgeText = root.findViewById(R.id.badge_text);
        productName = root.findViewById(R.id.product_name);
        reviewCountText = root.findViewById(R.id.review_count_text);
        oldPriceText = root.findViewById(R.id.old_price_text);
        priceText = root.findViewById(R.id.price_text);
        variantLabel = root.findViewById(R.id.variant_label);
        variantRecycler = root.findViewById(R.id.variant_recycler);
        quantitySpinner = root.findViewById(R.id.quantity_spinner);
        cartButton = root.findViewById(R.id.cart_button);
        shippingInfo = root.findViewById(R.id.shipping_info);
        gratisCardLayout = root.findViewById(R.id.gratis_card_layout);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        slider.setImageLoader(new ImageLoader());
    }

    public ProductDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Forces a full rebind so the views reflect the new model on the next pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ProductDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        RetterProductDetailResponse detail = null;
        if (viewModel != null) {
            // Registering before reading makes a later change of the selected variant schedule
            // another executeBindings.
            updateRegistration(0, viewModel.getSelectedVariant());
            Object value = viewModel.getSelectedVariant().get();
            // Any value that is not a RetterProductDetailResponse, including null, takes the empty
            // path below.
            detail = value instanceof RetterProductDetailResponse ? (RetterProductDetailResponse) value : null;
        }
        // With no detail the texts are cleared and the variant label hidden, but the slider, the
        // favourite icon and the old price visibility keep their last state, and shownImages is
        // left as it is.
        if (detail == null) {
            productName.setText(null);
            priceText.setText(null);
            oldPriceText.setText(null);
            reviewCountText.setText(null);
            badgeText.setText(null);
            variantLabel.setVisibility(View.GONE);
            return;
        }
        List<String> images = detail.getProduct() != null
                ? detail.getProduct().getFilteredImageUrls() : new ArrayList<>();
        // List.equals compares element by element in order: [a, b] again skips the rebuild, while
        // [b, a] or [a] rebuilds every slide.
        if (!images.equals(shownImages)) {
            // A copy is kept so the next comparison checks against the list as it was shown, not
            // against a list the product may still change.
            shownImages = new ArrayList<>(images);
            List<Slide> slides = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                slides.add(new Slide(i, images.get(i), 0));
            }
            slider.addSlides(slides);
        }
        productName.setText(detail.getDisplayName());
        badgeText.setText(detail.getPdpBadgeB5Text());
        reviewCountText.setText(detail.getReviewCountLabel());
        // The price is plain string concatenation of two parts and the literal suffix; for
        // example, parts "129" and ",90" would give "129,90 TL".
        priceText.setText(detail.getFormattedPrice() + detail.getPriceDecimals() + " TL");
        // The old price text is shown only for discounted variants; otherwise it is hidden rather
        // than cleared.
        if (detail.hasDiscount()) {
            oldPriceText.setVisibility(View.VISIBLE);
            oldPriceText.setText(detail.getSalePrice() + detail.getSalePriceDecimals() + " TL");
        } else {
            oldPriceText.setVisibility(View.GONE);
        }
        favButton.setImageResource(detail.getFavoriteIcon(false));
        // Selected only when getFavorite is Boolean.TRUE; null and false both leave it unselected.
        favButton.setSelected(Boolean.TRUE.equals(detail.getFavorite()));
        // The result of getVariantsVisibility is passed straight to setVisibility, so it has to be
        // one of the View visibility constants.
        variantLabel.setVisibility(detail.getVariantsVisibility());
        variantLabel.setText(detail.getVariantTypeLabel());
    }
}
