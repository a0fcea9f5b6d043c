package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_shopping_cart. */
public class ItemShoppingCartBinding2 extends ViewDataBinding {
    public ItemShoppingCartBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
