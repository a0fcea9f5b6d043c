package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_favorite_list. */
public class ItemFavoriteListBinding2 extends ViewDataBinding {
    public ItemFavoriteListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
