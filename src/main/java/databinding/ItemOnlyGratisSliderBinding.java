package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_only_gratis_slider. */
public class ItemOnlyGratisSliderBinding extends ViewDataBinding {
    public ItemOnlyGratisSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
