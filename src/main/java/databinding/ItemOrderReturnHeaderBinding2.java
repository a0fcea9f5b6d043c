package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_order_return_header. */
public class ItemOrderReturnHeaderBinding2 extends ViewDataBinding {
    public ItemOrderReturnHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
