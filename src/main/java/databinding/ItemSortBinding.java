/*
 * Binds one sort option of the filter screen: the label and radio state of the SortByItemUI held
 * in the selectedOptions observable of its adapter view model. setViewModel invalidates the
 * binding. executeBindings subscribes to the observable, accepts the value only if it is a
 * SortByItemUI, and writes the label and check state.
 */
package databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterRequest.SortByItemUI;
import com.app.gratis.ui.filterInner.FilterInnerAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_sort. Shows viewModel.selectedOptions (a SortByItemUI), marked when
 * selected.
 */
public class ItemSortBinding extends ViewDataBinding {
    public final LinearLayout itemFilterInnerRoot;
    public final RadioButton sortRadio;
    public final TextView sortLabel;
    private FilterInnerAdapterViewModel viewModel;

    public ItemSortBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 gives the single observer slot used at index 0.
        super(bindingComponent, root, 1);
        itemFilterInnerRoot = root.findViewById(R.id.item_filter_inner_root);
        sortRadio = root.findViewById(R.id.sort_radio);
        sortLabel = root.findViewById(R.id.sort_label);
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
            // Subscribing makes a new value in selectedOptions rebind this row.
            updateRegistration(0, viewModel.getSelectedOptions());
            value = viewModel.getSelectedOptions().get();
        }
        // Any other value type is treated like null: the label is cleared and the radio is
        // unchecked.
        SortByItemUI item = value instanceof SortByItemUI ? (SortByItemUI) value : null;
        sortLabel.setText(item != null ? item.getDisplayName() : null);
        // Only Boolean.TRUE checks the radio, so a null isSelected reads as unselected.
        sortRadio.setChecked(item != null && Boolean.TRUE.equals(item.isSelected()));
    }
}
