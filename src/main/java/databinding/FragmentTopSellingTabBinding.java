package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_top_selling_tab. */
public class FragmentTopSellingTabBinding extends ViewDataBinding {
    public FragmentTopSellingTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
