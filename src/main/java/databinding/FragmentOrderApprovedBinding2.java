package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_order_approved. */
public class FragmentOrderApprovedBinding2 extends ViewDataBinding {
    public FragmentOrderApprovedBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
