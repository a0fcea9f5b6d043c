package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_shipping_address. */
public class ItemShippingAddressBinding2 extends ViewDataBinding {
    public ItemShippingAddressBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
