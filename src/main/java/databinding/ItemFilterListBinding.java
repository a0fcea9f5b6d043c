/*
 * Shows one filter group as a row with its label and the names of the values already chosen, both
 * taken from the AggregationsItem in the model's observable field. setViewModel invalidates the
 * binding. executeBindings then reads the field and registers it, so a later change rebinds the
 * row.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.filter.AggregationsItem;
import com.app.gratis.ui.filter.FilterAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_filter_list. Shows viewModel.filters (an AggregationsItem): its label and
 * its chosen values.
 */
public class ItemFilterListBinding extends ViewDataBinding {
    public final LinearLayout itemFilterRoot;
    public final TextView filterLabel;
    public final TextView filterSelected;
    private FilterAdapterViewModel viewModel;

    public ItemFilterListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; the filters field takes slot 0.
        super(bindingComponent, root, 1);
        itemFilterRoot = root.findViewById(R.id.item_filter_root);
        filterLabel = root.findViewById(R.id.filter_label);
        filterSelected = root.findViewById(R.id.filter_selected);
    }

    public FilterAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FilterAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled; other ids return false.
        if (variableId == 1) {
            setViewModel((FilterAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Object value = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getFilters());
            value = viewModel.getFilters().get();
        }
        // A missing model, a null value or a value of another type all leave item null, which
        // blanks both texts.
        AggregationsItem item = value instanceof AggregationsItem ? (AggregationsItem) value : null;
        filterLabel.setText(item != null ? item.getLabel() : null);
        filterSelected.setText(item != null ? item.getSelectedFilterName() : null);
    }
}
