/*
 * Mirrors three observables of the list view model onto the screen: the search result text, the
 * no-result text and whether the header web view is shown. setViewModel invalidates all, and
 * executeBindings registers on each observable and copies its current value, so any later change
 * reruns that pass. The lists, filter bar and scroll button are only looked up for the fragment to
 * drive.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.productList.ProductListViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_product_list. Shows viewModel's search result text and no-result text
 * and, while viewModel.headerVisible holds, the custom header.
 */
public class FragmentProductListBinding extends ViewDataBinding {
    public final WebView headerWebView;
    public final ImageView ivBack;
    public final LinearLayout llFilter;
    public final TextView filterButton;
    public final LinearLayout llAggregation;
    public final TextView searchResultView;
    public final TextView proposedProductTitle;
    public final RecyclerView rvProposedProduct;
    public final TextView emptyView;
    public final RecyclerView rvRecommended;
    public final ImageView ivScrollTop;
    private ProductListViewModel viewModel;

    public FragmentProductListBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed fields, one per registration id 0 to 2 below; adding an observable means
        // raising this count.
        super(bindingComponent, root, 3);
        headerWebView = root.findViewById(R.id.header_web_view);
        ivBack = root.findViewById(R.id.iv_back);
        llFilter = root.findViewById(R.id.ll_filter);
        filterButton = root.findViewById(R.id.filter_button);
        llAggregation = root.findViewById(R.id.ll_aggregation);
        searchResultView = root.findViewById(R.id.search_result_view);
        proposedProductTitle = root.findViewById(R.id.proposed_product_title);
        rvProposedProduct = root.findViewById(R.id.rv_proposed_product);
        emptyView = root.findViewById(R.id.empty_view);
        rvRecommended = root.findViewById(R.id.rv_recommended);
        ivScrollTop = root.findViewById(R.id.iv_scroll_top);
    }

    public ProductListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ProductListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Without a model nothing is registered or changed, so the views keep whatever they last
        // showed.
        if (viewModel == null) {
            return;
        }
        // Each observable needs its own id; reusing one would replace the earlier registration.
        updateRegistration(0, viewModel.getSearchResultText());
        updateRegistration(1, viewModel.getNoResultText());
        updateRegistration(2, viewModel.getHeaderVisible());
        searchResultView.setText(viewModel.getSearchResultText().get());
        emptyView.setText(viewModel.getNoResultText().get());
        // Null and false both hide the header with GONE, so it takes no space until headerVisible
        // holds true.
        headerWebView.setVisibility(Boolean.TRUE.equals(viewModel.getHeaderVisible().get()) ? View.VISIBLE : View.GONE);
    }
}
