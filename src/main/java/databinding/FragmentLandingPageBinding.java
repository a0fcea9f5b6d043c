/*
 * Shows one banner from a LandingPageViewModel. executeBindings registers viewModel.getBanners as
 * slot 0, the single slot given to super, and takes its value only if it is a BrandItem. It then
 * writes the title and loads the picture. Setting the view model invalidates all bindings, so the
 * next pass reads the current banner.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.brands.BrandItem;
import com.app.gratis.ui.landingPageBanner.LandingPageViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/** Binding of layout fragment_landing_page: the banner of viewModel.banners, its picture and title. */
public class FragmentLandingPageBinding extends ViewDataBinding {
    public final ImageView imgBanner;
    public final TextView bannerTitle;
    private LandingPageViewModel viewModel;

    public FragmentLandingPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        imgBanner = root.findViewById(R.id.img_banner);
        bannerTitle = root.findViewById(R.id.landing_banner_title);
    }

    public LandingPageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LandingPageViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; other ids return false.
        if (variableId == 1) {
            setViewModel((LandingPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        BrandItem banner = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getBanners());
            Object value = viewModel.getBanners().get();
            // Any value that isn't a BrandItem, null included, counts as no banner and clears the
            // title.
            banner = value instanceof BrandItem ? (BrandItem) value : null;
        }
        bannerTitle.setText(banner != null ? banner.getTitle() : null);
        // The picture loads only for a non-null, non-empty image URL, each time through a new
        // ImageLoader; otherwise imgBanner keeps what it showed before.
        if (banner != null && banner.getImage() != null && !banner.getImage().isEmpty()) {
            new ImageLoader().loadImage(imgBanner, banner.getImage());
        }
    }
}
