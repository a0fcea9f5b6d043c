/*
 * Fills the home screen from a MainPageViewModel. executeBindings reads two observables, the
 * all-products label and the home page response, and registers both so that a change to either
 * reruns it. The label is set on every pass. The slider and the two section titles are rebuilt
 * only when the home page object differs from the one last bound, which boundHomePage tracks. The
 * remaining views are only looked up here and are left for callers to fill.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.gratis.service.retterResponse.getHomePage.BannersItem;
import com.app.gratis.service.retterResponse.getHomePage.GetHomePageResponse;
import com.app.gratis.ui.mainpage.MainPageViewModel;
import com.google.android.material.tabs.TabLayout;
import com.selvovo.android.R;

import ir.apend.slider.model.Slide;
import ir.apend.slider.ui.Slider;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of layout fragment_main_page. Binds viewModel.allProductsText to categoryText and, from
 * viewModel.homePage (a GetHomePageResponse), the slider's slides (one per banner, in order, so a
 * slide's position is its index in banners) and the best-seller and discover sections' titles.
 */
public class FragmentMainPageBinding extends ViewDataBinding {
    public final WebView helloBar;
    public final ImageView cameraImage;
    public final Slider slider;
    public final RecyclerView blockBannerRecycler;
    public final TextView topSellingTitle;
    public final TextView viewAllText;
    public final TabLayout topSellingTabLayout;
    public final ViewPager topSellingPager;
    public final TextView discoverTitle;
    public final TabLayout hairTabLayout;
    public final ViewPager hairPager;
    public final TextView categoryText;
    public final LinearLayout lastVisitedLayout;
    public final FrameLayout lastVisitedContainer;
    public final RecyclerView lastVisitedRecycler;
    private MainPageViewModel viewModel;
    /** The home page whose slides and title are on screen, so slides are rebuilt only when it changes. */
    private Object boundHomePage;

    public FragmentMainPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        helloBar = root.findViewById(R.id.hello_bar);
        cameraImage = root.findViewById(R.id.camera_image);
        slider = root.findViewById(R.id.slider);
        blockBannerRecycler = root.findViewById(R.id.block_banner_recycler);
        topSellingTitle = root.findViewById(R.id.top_selling_title);
        viewAllText = root.findViewById(R.id.view_all_text);
        topSellingTabLayout = root.findViewById(R.id.top_selling_tab_layout);
        topSellingPager = root.findViewById(R.id.top_selling_pager);
        discoverTitle = root.findViewById(R.id.discover_title);
        hairTabLayout = root.findViewById(R.id.hair_tab_layout);
        hairPager = root.findViewById(R.id.hair_pager);
        categoryText = root.findViewById(R.id.category_text);
        lastVisitedLayout = root.findViewById(R.id.last_visited_layout);
        lastVisitedContainer = root.findViewById(R.id.last_visited_container);
        lastVisitedRecycler = root.findViewById(R.id.last_visited_recycler);
    }

    public MainPageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * invalidateAll makes the next pass re-read both observables. boundHomePage is not reset, so
     * the same response object keeps its slides across a model change.
     */
    public void setViewModel(MainPageViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((MainPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        MainPageViewModel vm = viewModel;
        // Both stay null when there is no model, so the label is cleared and a previously bound
        // home page counts as changed.
        String allProductsText = null;
        Object homePage = null;
        if (vm != null) {
            updateRegistration(0, vm.getAllProductsText());
            allProductsText = vm.getAllProductsText().get();
            updateRegistration(1, vm.getHomePage());
            homePage = vm.getHomePage().get();
        }
        categoryText.setText(allProductsText);
        // This is a reference comparison, not equals: a new response object with the same content
        // still rebuilds the slides, while the same object changed in place is skipped.
        if (homePage != boundHomePage) {
            boundHomePage = homePage;
            // A value of any other type is handled like null (no slides and no title change), yet
            // it is still recorded as bound.
            GetHomePageResponse response = homePage instanceof GetHomePageResponse ? (GetHomePageResponse) homePage : null;
            List<Slide> slides = new ArrayList<>();
            List<BannersItem> banners = response != null ? response.getBanners() : null;
            if (banners != null) {
                // Example: banners [A, null, C] give slides with ids 0, 1 and 2, the middle one
                // with a null image, so a slide's id always equals its banner's index.
                for (int i = 0; i < banners.size(); i++) {
                    BannersItem banner = banners.get(i);
                    slides.add(new Slide(i, banner != null ? banner.getImage() : null, 0));
                }
            }
            // Called even with an empty list when there are no banners or no response.
            slider.addSlides(slides);
            // A missing section or title leaves the earlier text in place rather than clearing it;
            // the discover title below follows the same rule.
            if (response != null && response.getBestSeller() != null
                    && response.getBestSeller().getTitle() != null) {
                topSellingTitle.setText(response.getBestSeller().getTitle());
            }
            if (response != null && response.getHomePageDiscover() != null
                    && response.getHomePageDiscover().getTitle() != null) {
                discoverTitle.setText(response.getHomePageDiscover().getTitle());
            }
        }
    }
}
