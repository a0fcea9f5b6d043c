package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_store_list_checkout. */
public class ItemStoreListCheckoutBinding2 extends ViewDataBinding {
    public ItemStoreListCheckoutBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
