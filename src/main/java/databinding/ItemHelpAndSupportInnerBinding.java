package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_help_and_support_inner. */
public class ItemHelpAndSupportInnerBinding extends ViewDataBinding {
    public ItemHelpAndSupportInnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
