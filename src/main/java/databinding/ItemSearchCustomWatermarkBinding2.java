package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_search_custom_watermark. */
public class ItemSearchCustomWatermarkBinding2 extends ViewDataBinding {
    public ItemSearchCustomWatermarkBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
