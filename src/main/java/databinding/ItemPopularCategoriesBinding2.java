/*
 * Binds one popular-category row of the search screen from the item observable of its adapter view
 * model. setViewModel invalidates the binding. executeBindings subscribes to the observable and,
 * if it holds a SearchEntity, shows its highlighted match or else its display name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.db.entities.SearchEntity;
import com.app.gratis.ui.search.PopularCategoryAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_popular_categories. Shows viewModel.item (a SearchEntity) by name, a
 * search term with the typed text highlighted.
 */
public class ItemPopularCategoriesBinding2 extends ViewDataBinding {
    public final LinearLayout searchCategoryRoot;
    public final TextView searchCategoryText;
    private PopularCategoryAdapterViewModel viewModel;

    public ItemPopularCategoriesBinding2(DataBindingComponent bindingComponent, View root) {
        // One observer slot, filled at index 0 by updateRegistration.
        super(bindingComponent, root, 1);
        searchCategoryRoot = root.findViewById(R.id.search_category_root);
        searchCategoryText = root.findViewById(R.id.search_category_text);
    }

    public PopularCategoryAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PopularCategoryAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((PopularCategoryAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Object item = null;
        if (viewModel != null) {
            // Subscribing makes any new value in item run this method again.
            updateRegistration(0, viewModel.getItem());
            item = viewModel.getItem().get();
        }
        // A search term typed into the search field shows with the typed text highlighted.
        CharSequence text = null;
        // The observable is read as Object, so null or any value that is not a SearchEntity leaves
        // text null and clears the label.
        if (item instanceof SearchEntity) {
            SearchEntity entity = (SearchEntity) item;
            // highlightMatch is called twice, once to test for null and once to use it; a null
            // result falls back to the plain display name.
            text = entity.highlightMatch() != null ? entity.highlightMatch() : entity.getDisplayName();
        }
        searchCategoryText.setText(text);
    }
}
