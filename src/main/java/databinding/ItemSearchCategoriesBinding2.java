package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_search_categories. */
public class ItemSearchCategoriesBinding2 extends ViewDataBinding {
    public ItemSearchCategoriesBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
