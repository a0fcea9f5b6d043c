package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_message_detail. */
public class FragmentMessageDetailBinding2 extends ViewDataBinding {
    public FragmentMessageDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
