/*
 * Binds one row of the order-cancel list to an order item in viewModel.orders and feeds the check
 * box back into viewModel.checked. executeBindings registers orders in slot 0. It writes the
 * product name and the item's checked flag to the check box. When the item's id differs from
 * boundId, it also refills the quantity and reason pickers. The listener set in the constructor
 * runs on taps and on setChecked calls alike, so the model's checked field follows every change of
 * the box, whichever side caused it.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.orderDetail.ItemsItem;
import com.app.gratis.ui.cancelOrderFragment.CancelOrderAdapterViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selvovo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of layout item_cancel_order: shows viewModel.orders (an open item: its name on the check
 * box, the quantities 1..open in the quantity picker, the reasons in the reason picker) and keeps
 * viewModel.checked in step with the check box. The adapter writes the prices.
 */
public class ItemCancelOrderBinding extends ViewDataBinding {
    public final CheckBox cancelCheckbox;
    public final TextView priceText;
    public final MaterialSpinner quantitySpinner;
    public final MaterialSpinner reasonSpinner;
    public final TextView totalText;
    private CancelOrderAdapterViewModel viewModel;
    /**
     * Id of the item whose choices the pickers currently hold; executeBindings compares against it
     * to decide whether to refill them.
     */
    private String boundId;

    public ItemCancelOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        cancelCheckbox = root.findViewById(R.id.cancel_checkbox);
        priceText = root.findViewById(R.id.price_text);
        quantitySpinner = root.findViewById(R.id.quantity_spinner);
        reasonSpinner = root.findViewById(R.id.reason_spinner);
        totalText = root.findViewById(R.id.total_text);
        // Set once for the binding's life and reads viewModel at each call, so a model set later
        // still receives the state; changes before any model is set are dropped.
        cancelCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (viewModel != null) {
                viewModel.getChecked().set(checked);
            }
        });
    }

    public CancelOrderAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CancelOrderAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CancelOrderAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ItemsItem item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getOrders());
            item = viewModel.getOrders().get();
        }
        // With no model or item the row is left as it was: nothing is cleared and boundId keeps
        // its old value.
        if (item == null) {
            return;
        }
        cancelCheckbox.setText(item.getProduct() == null || item.getProduct().getAttributes() == null
                ? null : item.getProduct().getAttributes().getDisplayName());
        // A null flag counts as unchecked. If this changes the box's state, the listener above
        // writes the same value into viewModel.checked.
        cancelCheckbox.setChecked(Boolean.TRUE.equals(item.isChecked()));
        // The pickers are filled when the row shows another item, not when a pick changes the
        // row's copy of the same item.
        if (item.getId() == null || !item.getId().equals(boundId)) {
            // An item with a null id stores null here and fails the equals test every time, so
            // such a row refills its pickers on every pass.
            boundId = item.getId();
            List<String> quantities = new ArrayList<>();
            // A null quantity offers one choice. For example 3 gives the items "1", "2", "3"; 0 or
            // a negative number gives an empty list.
            int open = item.getQty() == null ? 1 : item.getQty();
            for (int i = 1; i <= open; i++) {
                quantities.add(String.valueOf(i));
            }
            quantitySpinner.setItems(quantities);
            reasonSpinner.setItems(item.reasonNames());
        }
    }
}
