/*
 * Looks up the filter screen's views by id and accepts a view model without binding any data to
 * them. setVariable takes any object for id 1 and keeps it as Object with no cast, so a value of
 * any type is accepted. There is no executeBindings override here, so the fragment fills every
 * view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovo.android.R;

/**
 * Binding of layout fragment_filter. The fragment fills the views itself; the view model is only
 * kept.
 */
public class FragmentFilterBinding2 extends ViewDataBinding {
    public final LinearLayout contentView;
    public final CheckBox freeShipping;
    public final TextView stockCount;
    public final RecyclerView recyclerView;
    public final Button clearButton;
    public final Button resultsButton;
    private Object viewModel;

    public FragmentFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // No observable slots are needed because nothing is registered.
        super(bindingComponent, root, 0);
        contentView = root.findViewById(R.id.content_view);
        freeShipping = root.findViewById(R.id.free_shipping);
        stockCount = root.findViewById(R.id.stock_count);
        recyclerView = root.findViewById(R.id.recycler_view);
        clearButton = root.findViewById(R.id.clear_button);
        resultsButton = root.findViewById(R.id.results_button);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, telling the caller the variable isn't used by this binding.
        if (variableId == 1) {
            viewModel = variable;
            return true;
        }
        return false;
    }
}
