/*
 * Binds one custom watermark row of the search screen: the text of the CustomWatermarks held in
 * the item observable of its adapter view model. setViewModel invalidates the binding.
 * executeBindings subscribes to the observable and copies the text, running again whenever the
 * item changes.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.CustomWatermarks;
import com.app.gratis.ui.search.CustomWatermarkAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_search_custom_watermark. Shows viewModel.item (a CustomWatermarks) by its
 * text.
 */
public class ItemSearchCustomWatermarkBinding2 extends ViewDataBinding {
    public final LinearLayout searchTrademarkRoot;
    public final TextView watermarkText;
    private CustomWatermarkAdapterViewModel viewModel;

    public ItemSearchCustomWatermarkBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves the one observer slot filled at index 0 below.
        super(bindingComponent, root, 1);
        searchTrademarkRoot = root.findViewById(R.id.search_trademark_root);
        watermarkText = root.findViewById(R.id.watermark_text);
    }

    public CustomWatermarkAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CustomWatermarkAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CustomWatermarkAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        CustomWatermarks item = null;
        if (viewModel != null) {
            // Subscribing here ties the label to later changes of item.
            updateRegistration(0, viewModel.getItem());
            item = viewModel.getItem().get();
        }
        // No view model or an empty observable gives null text, which clears the label.
        watermarkText.setText(item == null ? null : item.getText());
    }
}
