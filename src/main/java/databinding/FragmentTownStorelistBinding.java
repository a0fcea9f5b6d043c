package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_town_storelist. */
public class FragmentTownStorelistBinding extends ViewDataBinding {
    public FragmentTownStorelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
