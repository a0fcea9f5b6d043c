package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_payment_options. */
public class FragmentPaymentOptionsBinding extends ViewDataBinding {
    public FragmentPaymentOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
