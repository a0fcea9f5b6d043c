/*
 * Binds one row of the order-return list: a requested item's product name and quantity text, read
 * from the returnRequests observable of the adapter view model. setViewModel stores the model and
 * calls invalidateAll, so executeBindings runs on a later frame. It subscribes to the observable
 * and copies the current ItemsItem into the two text views, and any later change to the observable
 * runs it again.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.orderDetail.ItemsItem;
import com.app.gratis.ui.orderSummary.OrderReturnListAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_order_return: shows viewModel.returnRequests (a requested product). */
public class ItemOrderReturnBinding2 extends ViewDataBinding {
    public final LinearLayout itemOrderReturnRoot;
    public final TextView productNameText;
    public final TextView quantityText;
    private OrderReturnListAdapterViewModel viewModel;

    public ItemOrderReturnBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 1 gives this binding one observable slot, which executeBindings fills as index
        // 0.
        super(bindingComponent, root, 1);
        itemOrderReturnRoot = root.findViewById(R.id.item_order_return_root);
        productNameText = root.findViewById(R.id.product_name_text);
        quantityText = root.findViewById(R.id.quantity_text);
    }

    public OrderReturnListAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OrderReturnListAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled; any other id returns false, which tells the caller the variable
        // was not taken here.
        if (variableId == 1) {
            setViewModel((OrderReturnListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ItemsItem item = null;
        if (viewModel != null) {
            // Registering before reading makes a later set on returnRequests invalidate this
            // binding and bind again.
            updateRegistration(0, viewModel.getReturnRequests());
            item = viewModel.getReturnRequests().get();
        }
        if (item == null) {
            return;
        }
        // A missing product or missing attributes yields null text instead of a
        // NullPointerException.
        productNameText.setText(item.getProduct() == null || item.getProduct().getAttributes() == null
                ? null : item.getProduct().getAttributes().getDisplayName());
        quantityText.setText(item.quantityText());
    }
}
