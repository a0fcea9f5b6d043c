/*
 * Toggles the category screen's WebView from the visible observable of CategoryViewModel, and
 * exposes the list for the fragment to fill. setViewModel invalidates the binding, and
 * executeBindings registers visible in slot 0 so each change reruns it.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.category.CategoryViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_category. The header shows while viewModel.visible holds. */
public class FragmentCategoryBinding2 extends ViewDataBinding {
    public final WebView webView;
    public final RecyclerView recyclerView;
    private CategoryViewModel viewModel;

    public FragmentCategoryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        webView = root.findViewById(R.id.web_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public CategoryViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CategoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Without a view model the WebView keeps its current visibility.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.getVisible());
        // Only TRUE shows the view; false or null gives GONE.
        webView.setVisibility(Boolean.TRUE.equals(viewModel.getVisible().get()) ? View.VISIBLE : View.GONE);
    }
}
