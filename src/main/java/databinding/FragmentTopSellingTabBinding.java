/*
 * Holds the top-selling tab's list and empty view, found by id, plus a TopSellingTabViewModel
 * variable. The model is only stored: setViewModel calls no invalidateAll, and this binding has no
 * executeBindings pass, so setting it changes no view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.ui.mainpage.topSellingCategory.TopSellingTabViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_top_selling_tab. */
public class FragmentTopSellingTabBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    private TopSellingTabViewModel viewModel;

    public FragmentTopSellingTabBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots: nothing on the model is watched.
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
    }

    public TopSellingTabViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(TopSellingTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 selects the model; any other id returns false and leaves it unchanged.
        if (variableId == 1) {
            setViewModel((TopSellingTabViewModel) variable);
            return true;
        }
        return false;
    }
}
