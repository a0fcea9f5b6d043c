/*
 * Binds one popular-brand row of the search screen: the display name of the SearchEntity held in
 * the item observable of its adapter view model. setViewModel invalidates the binding, and
 * executeBindings subscribes to that observable and writes the name, so any later change to the
 * item relabels the row.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.SearchEntity;
import com.app.gratis.ui.search.PopularBrandsAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_popular_trademark. Shows viewModel.item (a SearchEntity) by name. */
public class ItemPopularTrademarkBinding2 extends ViewDataBinding {
    public final LinearLayout searchTrademarkRoot;
    public final TextView searchTrademarkText;
    private PopularBrandsAdapterViewModel viewModel;

    public ItemPopularTrademarkBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 sets up one observer slot, used by updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        searchTrademarkRoot = root.findViewById(R.id.search_trademark_root);
        searchTrademarkText = root.findViewById(R.id.search_trademark_text);
    }

    public PopularBrandsAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PopularBrandsAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((PopularBrandsAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Object item = null;
        if (viewModel != null) {
            // Registering first ties this row to later changes of item.
            updateRegistration(0, viewModel.getItem());
            item = viewModel.getItem().get();
        }
        // Null or any value that is not a SearchEntity clears the label instead of failing a cast.
        searchTrademarkText.setText(item instanceof SearchEntity ? ((SearchEntity) item).getDisplayName() : null);
    }
}
