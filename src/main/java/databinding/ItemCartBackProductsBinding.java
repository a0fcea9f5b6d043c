package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_cart_back_products. */
public class ItemCartBackProductsBinding extends ViewDataBinding {
    public ItemCartBackProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
