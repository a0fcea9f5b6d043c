package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_shopping_cart. */
public class FragmentShoppingCartBinding extends ViewDataBinding {
    public FragmentShoppingCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
