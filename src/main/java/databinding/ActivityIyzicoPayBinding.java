/*
 * Wraps the activity_iyzico_pay root with no views looked up, no variables and no observed fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_iyzico_pay. */
public class ActivityIyzicoPayBinding extends ViewDataBinding {
    public ActivityIyzicoPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
