package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_help_and_support. */
public class FragmentHelpAndSupportBinding2 extends ViewDataBinding {
    public FragmentHelpAndSupportBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
