package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_checkout_summary. */
public class ItemCheckoutSummaryBinding extends ViewDataBinding {
    public ItemCheckoutSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
