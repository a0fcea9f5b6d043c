package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_checkout_shipping. */
public class FragmentCheckoutShippingBinding extends ViewDataBinding {
    public FragmentCheckoutShippingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
