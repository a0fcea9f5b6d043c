/*
 * Binds one brand match in the search results, read from the item observable of its adapter view
 * model. setViewModel invalidates the binding. executeBindings subscribes to the observable and
 * shows the entity's highlighted match, falling back to its display name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.SearchEntity;
import com.app.gratis.ui.search.BrandsAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_search_brands. Shows viewModel.item (a matching brand) with the typed
 * text highlighted.
 */
public class ItemSearchBrandsBinding2 extends ViewDataBinding {
    public final LinearLayout searchTrademarkRoot;
    public final TextView searchItemText;
    private BrandsAdapterViewModel viewModel;

    public ItemSearchBrandsBinding2(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used as index 0.
        super(bindingComponent, root, 1);
        searchTrademarkRoot = root.findViewById(R.id.search_trademark_root);
        searchItemText = root.findViewById(R.id.search_item_text);
    }

    public BrandsAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(BrandsAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((BrandsAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        SearchEntity item = null;
        if (viewModel != null) {
            // Subscribing makes a new SearchEntity in item run this method again.
            updateRegistration(0, viewModel.getItem());
            item = viewModel.getItem().get();
        }
        // Checked in order: no item clears the text, a non-null highlightMatch is used next, and
        // otherwise the display name.
        searchItemText.setText(item == null ? null : item.highlightMatch() != null ? item.highlightMatch() : item.getDisplayName());
    }
}
