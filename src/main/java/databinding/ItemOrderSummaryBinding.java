/*
 * Binds one row of the order summary: the product name, quantity text and line price of an
 * ItemsItem held in the summaryItems observable of the adapter view model. setViewModel
 * invalidates the binding. executeBindings subscribes to the observable, reads the item and writes
 * the three text views, and it runs again whenever the observable changes.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.orderDetail.ItemsItem;
import com.app.gratis.ui.orderSummary.OrderSummaryListAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_order_summary: shows viewModel.summaryItems (name, quantity, price). */
public class ItemOrderSummaryBinding extends ViewDataBinding {
    public final LinearLayout itemOrderSummaryRoot;
    public final TextView productNameText;
    public final TextView quantityText;
    public final TextView priceText;
    private OrderSummaryListAdapterViewModel viewModel;

    public ItemOrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves the single observer slot that updateRegistration(0, ...) uses.
        super(bindingComponent, root, 1);
        itemOrderSummaryRoot = root.findViewById(R.id.item_order_summary_root);
        productNameText = root.findViewById(R.id.product_name_text);
        quantityText = root.findViewById(R.id.quantity_text);
        priceText = root.findViewById(R.id.price_text);
    }

    public OrderSummaryListAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(OrderSummaryListAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((OrderSummaryListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ItemsItem item = null;
        if (viewModel != null) {
            // Register before get, so that a later change to summaryItems triggers a rebind.
            updateRegistration(0, viewModel.getSummaryItems());
            item = viewModel.getSummaryItems().get();
        }
        // An empty observable leaves nothing to show, so no view is touched.
        if (item == null) {
            return;
        }
        // A null product or null attributes gives a null name instead of throwing.
        productNameText.setText(item.getProduct() == null || item.getProduct().getAttributes() == null
                ? null : item.getProduct().getAttributes().getDisplayName());
        quantityText.setText(item.quantityText());
        // The two price parts are joined with no separator and " TL" is appended; if they return
        // "12" and ",50", the text is "12,50 TL".
        priceText.setText(item.displayPriceForItem() + item.displayPriceCommaForItem() + " TL");
    }
}
