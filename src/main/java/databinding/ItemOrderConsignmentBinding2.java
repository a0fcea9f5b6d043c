package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_order_consignment. */
public class ItemOrderConsignmentBinding2 extends ViewDataBinding {
    public ItemOrderConsignmentBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
