/*
 * Shows one order's details from an OrderSummaryViewModel. executeBindings registers the
 * orderDetail observable in its single slot, so replacing the order reruns the pass. It then
 * copies the order's getters into six text views and sets the visibility of the invoice link and
 * the returns title. The consignment and return lists and the contract and support links are only
 * looked up here; callers fill and wire them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse;
import com.app.gratis.ui.orderSummary.OrderSummaryViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_order_summary: shows viewModel.orderDetail (number, date, status,
 * delivery address, shipping, total; the invoice link when there is an invoice, the returns title
 * when there are returns) and holds the consignment and return lists and the links.
 */
public class FragmentOrderSummaryBinding2 extends ViewDataBinding {
    public final TextView orderNumberText;
    public final TextView orderDateText;
    public final TextView orderStatusText;
    public final TextView deliveryAddressText;
    public final TextView shippingText;
    public final TextView totalPriceText;
    public final RecyclerView rvConsignments;
    public final TextView returnsTitle;
    public final RecyclerView rvReturns;
    public final TextView tvInvoice;
    public final TextView tvSalesContract;
    public final TextView tvSupport;
    private OrderSummaryViewModel viewModel;

    public FragmentOrderSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        orderNumberText = root.findViewById(R.id.order_number_text);
        orderDateText = root.findViewById(R.id.order_date_text);
        orderStatusText = root.findViewById(R.id.order_status_text);
        deliveryAddressText = root.findViewById(R.id.delivery_address_text);
        shippingText = root.findViewById(R.id.shipping_text);
        totalPriceText = root.findViewById(R.id.total_price_text);
        rvConsignments = root.findViewById(R.id.rv_consignments);
        returnsTitle = root.findViewById(R.id.returns_title);
        rvReturns = root.findViewById(R.id.rv_returns);
        tvInvoice = root.findViewById(R.id.tv_invoice);
        tvSalesContract = root.findViewById(R.id.tv_sales_contract);
        tvSupport = root.findViewById(R.id.tv_support);
    }

    public OrderSummaryViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OrderSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((OrderSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        GetOrderDetailResponse order = null;
        if (viewModel != null) {
            // Registered before the null check below, so an order that arrives later still
            // triggers a pass.
            updateRegistration(0, viewModel.getOrderDetail());
            order = viewModel.getOrderDetail().get();
        }
        // With no model or no order yet, the pass stops and leaves every view as it was, including
        // the text of any order bound before.
        if (order == null) {
            return;
        }
        // The prefix is a literal, not a string resource; for example, an id of 1001 shows as
        // "Sipariş No: 1001".
        orderNumberText.setText("Sipariş No: " + order.getGratisOrderId());
        // Formatting of the date and of the other labels is left to the response object; this
        // class only copies the strings it returns.
        orderDateText.setText(order.formattedCreatedAt());
        orderStatusText.setText(order.getOrderStatusText());
        deliveryAddressText.setText(order.getDeliveryAddressLine());
        shippingText.setText(order.getShippingLabel());
        totalPriceText.setText(order.getTotalPriceText());
        // Boolean.TRUE.equals makes a null result count as no invoice. The returns title below
        // follows the same rule, while the returns list itself is not hidden here.
        tvInvoice.setVisibility(Boolean.TRUE.equals(order.isInvoiceAvailable()) ? View.VISIBLE : View.GONE);
        returnsTitle.setVisibility(Boolean.TRUE.equals(order.hasReturns()) ? View.VISIBLE : View.GONE);
    }
}
