/*
 * Fills one suggested-product row of the cart from the ProductsItem in viewModel.item. Setting the
 * model invalidates the binding. executeBindings registers item in slot 0, then writes the display
 * name and a price text. Both are set to null when there is no model or item. The root and the add
 * button are exposed for the adapter to attach clicks.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.btcProduct.ProductsItem;
import com.app.gratis.ui.shoppingCart.BackProductsAdapterViewModel;
import com.selvovo.android.R;

/** Binding of layout item_cart_back_products. Shows viewModel.item: its name and sale price. */
public class ItemCartBackProductsBinding extends ViewDataBinding {
    public final View itemCartBackRoot;
    public final TextView backProductNameTxt;
    public final TextView backProductPriceTxt;
    public final View cartAddButton;
    private BackProductsAdapterViewModel viewModel;

    public ItemCartBackProductsBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0 in executeBindings, for viewModel.item.
        super(bindingComponent, root, 1);
        itemCartBackRoot = root.findViewById(R.id.item_cart_back_root);
        backProductNameTxt = root.findViewById(R.id.back_product_name_txt);
        backProductPriceTxt = root.findViewById(R.id.back_product_price_txt);
        cartAddButton = root.findViewById(R.id.cart_add_button);
    }

    public BackProductsAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(BackProductsAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((BackProductsAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ProductsItem item = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getItem());
            // Registered before reading, so assigning a new ProductsItem to viewModel.item reruns
            // this pass and updates the row.
            item = viewModel.getItem().get();
        }
        backProductNameTxt.setText(item == null ? null : item.getDisplayName());
        // The price text is the lira sign followed directly by formatSecondaryPrice and then
        // formatSecondaryPriceWithComma, with nothing between them; how each part is formatted is
        // decided in ProductsItem.
        backProductPriceTxt.setText(item == null ? null
                : "₺" + item.formatSecondaryPrice() + item.formatSecondaryPriceWithComma());
    }
}
