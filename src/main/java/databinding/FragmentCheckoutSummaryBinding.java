package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_checkout_summary. */
public class FragmentCheckoutSummaryBinding extends ViewDataBinding {
    public FragmentCheckoutSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
