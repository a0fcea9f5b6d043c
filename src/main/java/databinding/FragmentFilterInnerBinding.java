/*
 * Looks up the filter-values screen's list, loading bar and apply button by id, and keeps whatever
 * is passed as variable 1. The 0 given to super means no observables are watched, and nothing here
 * writes to the views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/**
 * Binding of layout fragment_filter_inner: the values (or sort options) and the apply button's bar.
 * The fragment fills the views itself; the view model is only kept.
 */
public class FragmentFilterInnerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout loadingView;
    public final Button applyButton;
    private Object viewModel;

    public FragmentFilterInnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadingView = root.findViewById(R.id.loading_view);
        applyButton = root.findViewById(R.id.apply_button);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is stored as Object with no cast, so any type is taken; other ids give false.
        if (variableId == 1) {
            viewModel = variable;
            return true;
        }
        return false;
    }
}
