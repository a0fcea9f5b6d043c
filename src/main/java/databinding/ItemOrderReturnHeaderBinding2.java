/*
 * Binds the header row of a return request: its return code and status text, taken from the
 * returnRequests observable of the adapter view model. Setting the model invalidates the binding.
 * executeBindings then registers for changes, reads the current ItemsItem and fills both text
 * views.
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

/** Binding of layout item_order_return_header: a request's code and status (viewModel.returnRequests). */
public class ItemOrderReturnHeaderBinding2 extends ViewDataBinding {
    public final LinearLayout itemOrderReturnRoot;
    public final TextView returnCodeText;
    public final TextView returnStatusText;
    private OrderReturnListAdapterViewModel viewModel;

    public ItemOrderReturnHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used as index 0 by updateRegistration below.
        super(bindingComponent, root, 1);
        itemOrderReturnRoot = root.findViewById(R.id.item_order_return_root);
        returnCodeText = root.findViewById(R.id.return_code_text);
        returnStatusText = root.findViewById(R.id.return_status_text);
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
        // Id 1 is the only variable accepted; anything else returns false.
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
            // Subscribing here means each set on returnRequests schedules another executeBindings.
            updateRegistration(0, viewModel.getReturnRequests());
            item = viewModel.getReturnRequests().get();
        }
        // Without an item, binding stops here and neither text view is written.
        if (item == null) {
            return;
        }
        returnCodeText.setText(item.getReturnCode());
        returnStatusText.setText(item.getStatusText());
    }
}
