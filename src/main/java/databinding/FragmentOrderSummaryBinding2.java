package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_order_summary. */
public class FragmentOrderSummaryBinding2 extends ViewDataBinding {
    public FragmentOrderSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
