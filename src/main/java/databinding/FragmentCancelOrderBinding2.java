package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_cancel_order. */
public class FragmentCancelOrderBinding2 extends ViewDataBinding {
    public FragmentCancelOrderBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
