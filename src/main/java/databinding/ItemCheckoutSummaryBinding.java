/*
 * Fills one product line of the checkout summary from the cart ItemsItem in viewModel.items.
 * executeBindings registers items in slot 0, then writes name, quantity and price. Each falls back
 * to an empty string when the model, the item or the needed nested value is missing. The whole row
 * view and a delete button are exposed for the adapter.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.cart.ItemsItem;
import com.app.gratis.ui.checkout.summary.CheckoutCardAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_checkout_summary: one product of the summary (viewModel.items, a cart
 * ItemsItem) with its name, quantity and price after promotions.
 */
public class ItemCheckoutSummaryBinding extends ViewDataBinding {
    public final View rootView;
    public final TextView nameText;
    public final TextView qtyText;
    public final TextView priceText;
    public final Button shoppingItemDeleteBtn;
    private CheckoutCardAdapterViewModel viewModel;

    public ItemCheckoutSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // rootView is the inflated root itself, not a child looked up by id.
        rootView = root;
        nameText = root.findViewById(R.id.summary_item_name);
        qtyText = root.findViewById(R.id.summary_item_qty);
        priceText = root.findViewById(R.id.summary_item_price);
        shoppingItemDeleteBtn = root.findViewById(R.id.shopping_item_delete_btn);
    }

    public CheckoutCardAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CheckoutCardAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CheckoutCardAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ItemsItem item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getItems());
            Object value = viewModel.getItems().get();
            // Only an ItemsItem is used; any other value leaves item null and all three texts
            // empty.
            if (value instanceof ItemsItem) item = (ItemsItem) value;
        }
        // Product and attributes are each null-checked, so a partly filled item still binds and
        // shows an empty name.
        String name = item == null || item.getProduct() == null || item.getProduct().getAttributes() == null
                ? "" : item.getProduct().getAttributes().getDisplayName();
        nameText.setText(name);
        // Quantity 2 gives "2 Adet"; a null quantity gives an empty text rather than "null Adet".
        qtyText.setText(item == null || item.getQty() == null ? "" : item.getQty() + " Adet");
        // Shows the price after promotions from totalPriceStr; without that object the price text
        // is empty.
        priceText.setText(item == null || item.getTotalPriceStr() == null ? "" : item.getTotalPriceStr().getPriceAfterPromotions());
    }
}
