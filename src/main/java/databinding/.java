package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ItemTrademarkBinding. */
public class  extends ViewDataBinding {
    public (DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
