/*
 * Shows one filter value as a checkable row. The label comes from the ValuesItem in the model's
 * observable field, and the box is ticked only when that value is marked as filtered. setViewModel
 * calls invalidateAll; executeBindings then reads the field and registers it, so the row rebinds
 * when it changes.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.filter.ValuesItem;
import com.app.gratis.ui.filterInner.FilterInnerAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_filter_inner. Shows viewModel.options (a ValuesItem): its label and
 * count, checked when chosen.
 */
public class ItemFilterInnerBinding extends ViewDataBinding {
    public final LinearLayout itemFilterInnerRoot;
    public final CheckBox valueCheck;
    public final TextView valueLabel;
    private FilterInnerAdapterViewModel viewModel;

    public ItemFilterInnerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of tracked observable fields; options uses slot 0.
        super(bindingComponent, root, 1);
        itemFilterInnerRoot = root.findViewById(R.id.item_filter_inner_root);
        valueCheck = root.findViewById(R.id.value_check);
        valueLabel = root.findViewById(R.id.value_label);
    }

    public FilterInnerAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FilterInnerAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled; other ids return false.
        if (variableId == 1) {
            setViewModel((FilterInnerAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Object value = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getOptions());
            value = viewModel.getOptions().get();
        }
        // Any value that is not a ValuesItem, null included, is treated as no item and clears the
        // row.
        ValuesItem item = value instanceof ValuesItem ? (ValuesItem) value : null;
        valueLabel.setText(item != null ? item.getDisplayLabel() : null);
        // Boolean.TRUE.equals turns a null filtered flag into unchecked instead of failing on
        // unboxing.
        valueCheck.setChecked(item != null && Boolean.TRUE.equals(item.getFiltered()));
    }
}
