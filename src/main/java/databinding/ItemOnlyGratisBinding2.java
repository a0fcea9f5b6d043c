package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_only_gratis. */
public class ItemOnlyGratisBinding2 extends ViewDataBinding {
    public ItemOnlyGratisBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
