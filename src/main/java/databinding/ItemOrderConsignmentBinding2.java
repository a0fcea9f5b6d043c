/*
 * Fills one consignment card of an order from the ConsignmentsItem in the model's observable
 * field. It covers the status icon and text, the tracking button and label, the cancel or return
 * text with its conditions link, and the invoice link. setViewModel calls invalidateAll, and
 * executeBindings reads and registers the field so a changed consignment rebinds the card. The
 * consignmentItems list is not filled here.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.service.retterResponse.orderDetail.ConsignmentsItem;
import com.app.gratis.ui.orderSummary.OrderConsignmentListAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_order_consignment: shows viewModel.consignments (status, tracking, the
 * cancel or return action while available, the conditions link, the invoice link when there is an
 * invoice) and holds the list of its items.
 */
public class ItemOrderConsignmentBinding2 extends ViewDataBinding {
    public final ImageView statusIcon;
    public final TextView statusText;
    public final Button trackingInfoBtn;
    public final TextView trackingText;
    public final RecyclerView consignmentItems;
    public final TextView cancelRequestTxt;
    public final TextView cancelInfoTxt;
    public final TextView invoiceTxt;
    private OrderConsignmentListAdapterViewModel viewModel;

    public ItemOrderConsignmentBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of tracked observable fields; consignments uses slot 0.
        super(bindingComponent, root, 1);
        statusIcon = root.findViewById(R.id.status_icon);
        statusText = root.findViewById(R.id.status_text);
        trackingInfoBtn = root.findViewById(R.id.tracking_info_btn);
        trackingText = root.findViewById(R.id.tracking_text);
        consignmentItems = root.findViewById(R.id.consignment_items);
        cancelRequestTxt = root.findViewById(R.id.cancel_request_txt);
        cancelInfoTxt = root.findViewById(R.id.cancel_info_txt);
        invoiceTxt = root.findViewById(R.id.invoice_txt);
    }

    public OrderConsignmentListAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OrderConsignmentListAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((OrderConsignmentListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ConsignmentsItem consignment = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getConsignments());
            consignment = viewModel.getConsignments().get();
        }
        // With no consignment the card keeps whatever it showed before; nothing is cleared.
        if (consignment == null) {
            return;
        }
        Integer icon = consignment.getStatusIconRes();
        // A null icon keeps the previous image instead of clearing it.
        if (icon != null) {
            statusIcon.setImageResource(icon);
        }
        statusText.setText(consignment.getStatusText());
        // Boolean.TRUE.equals makes a null tracking flag hide the button as well.
        boolean tracking = Boolean.TRUE.equals(consignment.hasTrackingUrl());
        trackingInfoBtn.setVisibility(tracking ? View.VISIBLE : View.GONE);
        // The label is shown only when a tracking number exists. Otherwise the text is cleared,
        // though the view stays visible.
        trackingText.setText(consignment.getTrackingNumber() == null ? null : consignment.getTrackingLabel());
        // One flag drives both the action text and the conditions link, so they always show or
        // hide together.
        boolean action = consignment.isActionAvailable();
        cancelRequestTxt.setText(consignment.getActionText());
        cancelRequestTxt.setVisibility(action ? View.VISIBLE : View.GONE);
        cancelInfoTxt.setText(consignment.getConditionsLinkText());
        cancelInfoTxt.setVisibility(action ? View.VISIBLE : View.GONE);
        invoiceTxt.setVisibility(consignment.hasInvoiceUrl() ? View.VISIBLE : View.GONE);
    }
}
