/*
 * Fills the checkout summary screen from a CheckoutSummaryViewModel and feeds the two agreement
 * check boxes back into it. The constructor finds the views and attaches listeners that write each
 * box's state into its observable. executeBindings registers five observables as slots 0 to 4,
 * matching the count 5 given to super, and rebuilds every text and box state from them. text and
 * join turn an AddressesItem into the multi-line address used for both delivery and billing.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gratis.service.retterResponse.AddressesItem;
import com.app.gratis.service.retterResponse.cart.GetCartResponse;
import com.app.gratis.ui.checkout.summary.CheckoutSummaryViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_checkout_summary: the delivery address (viewModel.shippingText), the
 * billing address (viewModel.address), the products' list, the amount to pay (viewModel.totalPrice,
 * the cart), the two agreements (checked into viewModel.isPreInfoFormAccepted and
 * isDistanceSalesAccepted, two-way), the "change" text and the continue button.
 */
public class FragmentCheckoutSummaryBinding extends ViewDataBinding {
    public final View rootView;
    public final TextView editText;
    public final TextView shippingAddressText;
    public final TextView billingAddressText;
    public final RecyclerView cartRecycler;
    public final TextView totalText;
    public final CheckBox preInfoCheck;
    public final TextView preInfoText;
    public final CheckBox distanceSalesCheck;
    public final TextView distanceSalesText;
    public final Button continueButton;
    private CheckoutSummaryViewModel viewModel;

    public FragmentCheckoutSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, one for each updateRegistration id used in executeBindings.
        super(bindingComponent, root, 5);
        rootView = root;
        editText = root.findViewById(R.id.edit_text);
        shippingAddressText = root.findViewById(R.id.summary_shipping_address);
        billingAddressText = root.findViewById(R.id.summary_billing_address);
        cartRecycler = root.findViewById(R.id.cart_recycler);
        totalText = root.findViewById(R.id.summary_total);
        preInfoCheck = root.findViewById(R.id.pre_info_check);
        preInfoText = root.findViewById(R.id.pre_info_text);
        distanceSalesCheck = root.findViewById(R.id.distance_sales_check);
        distanceSalesText = root.findViewById(R.id.distance_sales_text);
        continueButton = root.findViewById(R.id.continue_button);
        // The listeners check viewModel for null because a box can be toggled before setViewModel.
        // Such a tick is not stored, and the next pass with a model sets the box back from the
        // field.
        preInfoCheck.setOnCheckedChangeListener((button, checked) -> {
            if (viewModel != null) viewModel.isPreInfoFormAccepted().set(checked);
        });
        distanceSalesCheck.setOnCheckedChangeListener((button, checked) -> {
            if (viewModel != null) viewModel.isDistanceSalesAccepted().set(checked);
        });
    }

    public CheckoutSummaryViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CheckoutSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is the view model; other ids return false.
        if (variableId == 1) {
            setViewModel((CheckoutSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String shipping = "";
        String billing = "";
        String total = "";
        boolean preInfo = false;
        boolean distanceSales = false;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getShippingText());
            updateRegistration(1, viewModel.getAddress());
            updateRegistration(2, viewModel.getTotalPrice());
            updateRegistration(3, viewModel.isPreInfoFormAccepted());
            updateRegistration(4, viewModel.isDistanceSalesAccepted());
            // Both addresses go through text, so a null address becomes an empty string.
            shipping = text(viewModel.getShippingText().get());
            billing = text(viewModel.getAddress().get());
            GetCartResponse cart = viewModel.getTotalPrice().get();
            // Every link up to the display price is null-checked; the total is the label resource,
            // then ": ", then the price, and it stays empty otherwise.
            if (cart != null && cart.getCartSummary() != null && cart.getCartSummary().getTotalPriceStr() != null
                    && cart.getCartSummary().getTotalPriceStr().getDisplayPrice() != null) {
                total = getRoot().getContext().getString(R.string.pay_order_total) + ": "
                        + cart.getCartSummary().getTotalPriceStr().getDisplayPrice();
            }
            // Boolean.TRUE.equals treats a null field as unchecked.
            preInfo = Boolean.TRUE.equals(viewModel.isPreInfoFormAccepted().get());
            distanceSales = Boolean.TRUE.equals(viewModel.isDistanceSalesAccepted().get());
        }
        shippingAddressText.setText(shipping);
        billingAddressText.setText(billing);
        totalText.setText(total);
        // A box is set only when it differs from its field. After a user tick, the listener sets
        // the field and the change reruns these bindings. The box already matches, so nothing is
        // written back.
        if (preInfoCheck.isChecked() != preInfo) preInfoCheck.setChecked(preInfo);
        if (distanceSalesCheck.isChecked() != distanceSales) distanceSalesCheck.setChecked(distanceSales);
    }

    /** "Name\nFirst Last\naddress text\ndistrict / city". */
    private static String text(AddressesItem address) {
        // A null address gives an empty string. Lines that come out empty are dropped, so an
        // address with no name and no district or city gives just "First Last\naddress text".
        if (address == null) return "";
        StringBuilder text = new StringBuilder();
        String person = join(" ", address.getFirstName(), address.getLastName());
        String place = join(" / ", address.getDistrict(), address.getCity());
        for (String part : new String[] {address.getAddressName(), person, address.getAddressText(), place}) {
            if (part == null || part.isEmpty()) continue;
            if (text.length() > 0) text.append('\n');
            text.append(part);
        }
        return text.toString();
    }

    /**
     * Joins two parts and drops a missing one along with its separator: ("A", null) gives "A",
     * (null, "B") gives "B", both missing gives an empty string, and ("A", "B") with " / " gives
     * "A / B".
     */
    private static String join(String separator, String first, String second) {
        if (first == null || first.isEmpty()) return second == null ? "" : second;
        if (second == null || second.isEmpty()) return first;
        return first + separator + second;
    }
}
