/*
 * Turns a CheckoutShippingViewModel into the checkout shipping screen's two texts. The constructor
 * looks up the four views, and setViewModel stores the model and invalidates everything.
 * executeBindings then reads both observables and builds the address and total strings. The
 * observables are registered under slots 0 and 1, which matches the slot count 2 passed to super,
 * so a change to either one reruns executeBindings. With no view model, both texts are set to
 * empty.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.service.retterResponse.AddressesItem;
import com.app.gratis.service.retterResponse.cart.GetCartResponse;
import com.app.gratis.ui.checkout.shipping.CheckoutShippingViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_checkout_shipping: the delivery address (viewModel.cargoMessage, an
 * AddressesItem), the shipping companies' list, the amount to pay (viewModel.addressTitle, the
 * cart) and the continue button.
 */
public class FragmentCheckoutShippingBinding extends ViewDataBinding {
    public final TextView shippingAddressText;
    public final RecyclerView shippingRecyclerView;
    public final TextView shippingTotalText;
    public final Button continueButton;
    private CheckoutShippingViewModel viewModel;

    public FragmentCheckoutShippingBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, and updateRegistration below uses ids 0 and 1
        // only, so registering another field needs this raised.
        super(bindingComponent, root, 2);
        shippingAddressText = root.findViewById(R.id.shipping_address_text);
        shippingRecyclerView = root.findViewById(R.id.shipping_recycler_view);
        shippingTotalText = root.findViewById(R.id.shipping_total_text);
        continueButton = root.findViewById(R.id.continue_button);
    }

    public CheckoutShippingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CheckoutShippingViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is the view model; other ids return false to tell the caller the
        // variable wasn't used here.
        if (variableId == 1) {
            setViewModel((CheckoutShippingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String address = "";
        String total = "";
        if (viewModel != null) {
            updateRegistration(0, viewModel.getCargoMessage());
            updateRegistration(1, viewModel.getAddressTitle());
            // The field is read as Object and is shown only when it is an AddressesItem, giving
            // for example "Home\nStreet 5\nDistrict / City"; any other value leaves the address
            // empty.
            Object shipping = viewModel.getCargoMessage().get();
            if (shipping instanceof AddressesItem) {
                AddressesItem item = (AddressesItem) shipping;
                address = join("\n", item.getAddressName(), item.getAddressText(), join(" / ", item.getDistrict(), item.getCity()));
            }
            Object cart = viewModel.getAddressTitle().get();
            // Every level of the chain is null-checked, and a missing price leaves the total empty
            // instead of showing the label alone.
            if (cart instanceof GetCartResponse && ((GetCartResponse) cart).getCartSummary() != null
                    && ((GetCartResponse) cart).getCartSummary().getTotalPriceStr() != null) {
                String price = ((GetCartResponse) cart).getCartSummary().getTotalPriceStr().getDisplayPrice();
                if (price != null) total = root().getContext().getString(R.string.pay_order_total) + ": " + price;
            }
        }
        shippingAddressText.setText(address);
        shippingTotalText.setText(total);
    }

    private View root() {
        return getRoot();
    }

    /**
     * Joins the non-empty parts with the separator, skipping null and empty ones so no separator
     * is doubled or left at an end: (" / ", null, "City") gives "City", and all parts missing
     * gives an empty string.
     */
    private static String join(String separator, String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            if (text.length() > 0) text.append(separator);
            text.append(part);
        }
        return text.toString();
    }
}
