package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_help_and_support_inner. */
public class FragmentHelpAndSupportInnerBinding extends ViewDataBinding {
    public FragmentHelpAndSupportInnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
