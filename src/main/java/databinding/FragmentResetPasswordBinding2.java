package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_reset_password. */
public class FragmentResetPasswordBinding2 extends ViewDataBinding {
    public FragmentResetPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
