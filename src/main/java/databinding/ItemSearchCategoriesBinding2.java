/*
 * Binds one category match in the search results, read from the item observable of its adapter
 * view model. setViewModel invalidates the binding. executeBindings subscribes to the observable
 * and shows the entity's highlighted match, or its display name when there is none.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.SearchEntity;
import com.app.gratis.ui.search.CategoriesAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_search_categories. Shows viewModel.item (a matching category) with the
 * typed text highlighted.
 */
public class ItemSearchCategoriesBinding2 extends ViewDataBinding {
    public final LinearLayout searchTrademarkRoot;
    public final TextView searchItemText;
    private CategoriesAdapterViewModel viewModel;

    public ItemSearchCategoriesBinding2(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used by updateRegistration as index 0.
        super(bindingComponent, root, 1);
        searchTrademarkRoot = root.findViewById(R.id.search_trademark_root);
        searchItemText = root.findViewById(R.id.search_item_text);
    }

    public CategoriesAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CategoriesAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CategoriesAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        SearchEntity item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getItem());
            // Registering before get makes each new value of item rebind this row.
            item = viewModel.getItem().get();
        }
        // A null item clears the label; otherwise a non-null highlightMatch wins over the plain
        // display name.
        searchItemText.setText(item == null ? null : item.highlightMatch() != null ? item.highlightMatch() : item.getDisplayName());
    }
}
