package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_search_brands. */
public class ItemSearchBrandsBinding2 extends ViewDataBinding {
    public ItemSearchBrandsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
