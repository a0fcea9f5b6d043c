/*
 * Finds each view once by id so the fragment can drive them directly. No observables are
 * registered and there is no binding pass, so the titles, lists and empty view change only when
 * the caller sets them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/**
 * Binding of layout fragment_search: the search field with its back and camera buttons, the lists
 * shown while typing (search terms, categories, brands) and the idle lists (watermark, popular
 * categories, popular brands). The fragment fills the lists itself; the view model variable is
 * only kept.
 */
public class FragmentSearchBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final SearchView searchView;
    public final ImageView cameraButton;
    public final RecyclerView keywordList;
    public final TextView categoryResultsTitle;
    public final RecyclerView categoryResultsList;
    public final TextView brandResultsTitle;
    public final RecyclerView brandResultsList;
    public final TextView emptyView;
    public final RecyclerView watermarksList;
    public final TextView popularCategoriesTitle;
    public final RecyclerView popularCategoriesList;
    public final TextView popularBrandsTitle;
    public final RecyclerView popularBrandsList;
    /**
     * Kept as an Object with no setter, so it is reachable only through setVariable and
     * getViewModel.
     */
    private Object viewModel;

    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since nothing is bound.
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.back_button);
        searchView = root.findViewById(R.id.search_view);
        cameraButton = root.findViewById(R.id.camera_button);
        keywordList = root.findViewById(R.id.keyword_list);
        categoryResultsTitle = root.findViewById(R.id.category_results_title);
        categoryResultsList = root.findViewById(R.id.category_results_list);
        brandResultsTitle = root.findViewById(R.id.brand_results_title);
        brandResultsList = root.findViewById(R.id.brand_results_list);
        // emptyView is looked up alongside the lists but is never shown or hidden here.
        emptyView = root.findViewById(R.id.empty_view);
        watermarksList = root.findViewById(R.id.watermarks_list);
        popularCategoriesTitle = root.findViewById(R.id.popular_categories_title);
        popularCategoriesList = root.findViewById(R.id.popular_categories_list);
        popularBrandsTitle = root.findViewById(R.id.popular_brands_title);
        popularBrandsList = root.findViewById(R.id.popular_brands_list);
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            // Stored as it is, with no cast or invalidation; ids other than 1 are refused with
            // false.
            viewModel = variable;
            return true;
        }
        return false;
    }
}
