package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_popular_trademark. */
public class ItemPopularTrademarkBinding2 extends ViewDataBinding {
    public ItemPopularTrademarkBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
