package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_hair_category_tab. */
public class FragmentHairCategoryTabBinding extends ViewDataBinding {
    public FragmentHairCategoryTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
