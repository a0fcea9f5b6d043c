/*
 * Exposes the recycler view for returned items and keeps the view model as a plain Object; no
 * binding reads it, so any type is accepted.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/** Binding of layout fragment_return_approved: the list of the items whose return was asked for. */
public class FragmentReturnApprovedBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    private Object viewModel;

    public FragmentReturnApprovedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            // There is no cast here, so variable id 1 takes any object, including null, without
            // failing.
            viewModel = variable;
            return true;
        }
        return false;
    }
}
