package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_popular_categories. */
public class ItemPopularCategoriesBinding2 extends ViewDataBinding {
    public ItemPopularCategoriesBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
