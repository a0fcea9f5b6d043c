/*
 * Fills one order row of the history from the OrdersItem in the model's observable field: status
 * icon, number, date, recipient, item summary and total. The cargo tracking button shows only when
 * the order has a tracking link. setViewModel calls invalidateAll, and executeBindings reads and
 * registers the field so a changed order rebinds the row. The detail button is exposed but not
 * bound here.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.OrdersItem;
import com.app.gratis.ui.orders.OrderListAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_order_list: shows viewModel.orders (one order of the history) and holds
 * its detail and cargo-tracking buttons; the tracking button shows only with a tracking link.
 */
public class ItemOrderListBinding extends ViewDataBinding {
    public final ImageView statusIcon;
    public final TextView orderNumberText;
    public final TextView orderDateText;
    public final TextView recipientText;
    public final TextView orderSummaryText;
    public final TextView totalPriceText;
    public final Button orderDetailBtn;
    public final Button cargoTrackingBtn;
    private OrderListAdapterViewModel viewModel;

    public ItemOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; orders uses slot 0.
        super(bindingComponent, root, 1);
        statusIcon = root.findViewById(R.id.status_icon);
        orderNumberText = root.findViewById(R.id.order_number_text);
        orderDateText = root.findViewById(R.id.order_date_text);
        recipientText = root.findViewById(R.id.recipient_text);
        orderSummaryText = root.findViewById(R.id.order_summary_text);
        totalPriceText = root.findViewById(R.id.total_price_text);
        orderDetailBtn = root.findViewById(R.id.order_detail_btn);
        cargoTrackingBtn = root.findViewById(R.id.cargo_tracking_btn);
    }

    public OrderListAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OrderListAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled; other ids return false, so the caller can tell the variable is not
        // in this layout.
        if (variableId == 1) {
            setViewModel((OrderListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        OrdersItem order = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getOrders());
            order = viewModel.getOrders().get();
        }
        // With no order the row keeps its previous texts and icon; nothing is cleared.
        if (order == null) {
            return;
        }
        statusIcon.setImageResource(order.getStatusIcon());
        orderNumberText.setText(order.buildOrderNumberText());
        orderDateText.setText(order.getFormattedCreatedAt());
        recipientText.setText(order.buildRecipientText());
        orderSummaryText.setText(order.getItemSummary());
        totalPriceText.setText(order.getTotalPriceText());
        // A null tracking flag counts as false and hides the button; GONE means it also takes no
        // space.
        cargoTrackingBtn.setVisibility(Boolean.TRUE.equals(order.getHasTrackingUrl()) ? View.VISIBLE : View.GONE);
    }
}
