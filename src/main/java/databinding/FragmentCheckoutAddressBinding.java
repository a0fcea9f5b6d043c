package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_checkout_address. */
public class FragmentCheckoutAddressBinding extends ViewDataBinding {
    public FragmentCheckoutAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
