package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_help_and_support. */
public class ItemHelpAndSupportBinding extends ViewDataBinding {
    public ItemHelpAndSupportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
