/*
 * Binds the checkout address screen to CheckoutAddressViewModel: the loading bar, the title, two
 * address summaries, the shipping, billing and pickup form fields, and the text of ten location
 * pickers. setViewModel invalidates the binding. The library then runs executeBindings, which
 * registers fourteen observables in slots 0 to 13 and reapplies every view on each pass, so a
 * change to any registered observable refreshes all of them. The summaries come from describe,
 * which uses append and join to put one non-empty part of an address on each line. Section
 * visibility, the radio groups, the store list and the checkbox are left to the fragment.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.skydoves.powerspinner.PowerSpinnerView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.AddressesItem;
import com.app.gratis.ui.checkout.address.CheckoutAddressViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_checkout_address: the delivery choice, the saved delivery address or
 * the new-address form, the store pickup section, the billing address, and a progress bar shown
 * while viewModel.loading holds. The form fields are bound both ways to the view model's fields.
 */
public class FragmentCheckoutAddressBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView viewClose;
    public final LinearLayout deliveryOptionSection;
    public final TextView declare1;
    public final TextView tvShippingAddress;
    public final TextView tvChangeAddress;
    public final TextView ivDeleteAddress;
    public final TextView multipleAddressView;
    public final LinearLayout currentAddLayout;
    public final TextView newAddBtn;
    public final LinearLayout savingLayout;
    public final LinearLayout addressListLayout;
    public final TextView layoutAddAddress;
    public final TextView layoutStorePickup;
    public final LinearLayout emptyAddressLayout;
    public final TextView btnSaveTitle;
    public final EditText etAddressTitle;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etPhone;
    public final PowerSpinnerView spinnerCity;
    public final PowerSpinnerView spinnerDistrict;
    public final PowerSpinnerView spinnerNeighborhood;
    public final EditText etAddress;
    public final EditText etPostalCode;
    public final LinearLayout saveBtnGroup;
    public final Button btnStorePickup;
    public final LinearLayout shippingSection;
    public final LinearLayout layoutNewAddress;
    public final LinearLayout addressLayout;
    public final TextView layoutHomeDelivery;
    public final PowerSpinnerView spinnerStoreCity;
    public final PowerSpinnerView spinnerStoreTown;
    public final EditText etStoreFirstName;
    public final EditText etStoreLastName;
    public final EditText etStorePhone;
    public final LinearLayout storeLayout;
    public final LinearLayout layoutSameAsShipping;
    public final TextView tvBillingAddress;
    public final TextView frameChangeBillingAddress;
    public final TextView frameDeleteBillingAddress;
    public final LinearLayout layoutBillingAddress;
    public final TextView layoutAddBillingAddress;
    public final TextView btnAddBillingAddress;
    public final EditText etBillingTitle;
    public final EditText etBillingFirstName;
    public final EditText etBillingLastName;
    public final EditText etBillingPhone;
    public final PowerSpinnerView spinnerBillingCity;
    public final PowerSpinnerView spinnerBillingDistrict;
    public final PowerSpinnerView spinnerBillingNeighborhood;
    public final EditText etBillingAddress;
    public final LinearLayout layoutNewBillingAddress;
    public final LinearLayout layoutSeparateBilling;
    public final LinearLayout billingSection;
    public final PowerSpinnerView spinnerInvoiceCity;
    public final PowerSpinnerView spinnerInvoiceDistrict;
    public final PowerSpinnerView spinnerInvoiceNeighborhood;
    public final LinearLayout layoutBillingRequired;
    public final Button btnContinue;
    public final RadioGroup rgAddressType;
    public final RadioGroup rgDeliveryOption;
    public final RecyclerView rvStores;
    public final CheckBox sameAddressCheckbox;
    public final ProgressBar progress;
    private CheckoutAddressViewModel viewModel;

    public FragmentCheckoutAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen observed fields, slots 0 to 13. A new registration must use an id below this
        // count, and the count must be raised to fit it.
        super(bindingComponent, root, 14);
        tvTitle = root.findViewById(R.id.tvTitle);
        viewClose = root.findViewById(R.id.viewClose);
        deliveryOptionSection = root.findViewById(R.id.deliveryOptionSection);
        declare1 = root.findViewById(R.id.declare1);
        tvShippingAddress = root.findViewById(R.id.tvShippingAddress);
        tvChangeAddress = root.findViewById(R.id.tvChangeAddress);
        ivDeleteAddress = root.findViewById(R.id.ivDeleteAddress);
        multipleAddressView = root.findViewById(R.id.multipleAddressView);
        currentAddLayout = root.findViewById(R.id.currentAddLayout);
        newAddBtn = root.findViewById(R.id.newAddBtn);
        savingLayout = root.findViewById(R.id.savingLayout);
        addressListLayout = root.findViewById(R.id.addressListLayout);
        layoutAddAddress = root.findViewById(R.id.layoutAddAddress);
        layoutStorePickup = root.findViewById(R.id.layoutStorePickup);
        emptyAddressLayout = root.findViewById(R.id.emptyAddressLayout);
        btnSaveTitle = root.findViewById(R.id.btnSaveTitle);
        etAddressTitle = root.findViewById(R.id.etAddressTitle);
        etFirstName = root.findViewById(R.id.etFirstName);
        etLastName = root.findViewById(R.id.etLastName);
        etPhone = root.findViewById(R.id.etPhone);
        spinnerCity = root.findViewById(R.id.spinnerCity);
        spinnerDistrict = root.findViewById(R.id.spinnerDistrict);
        spinnerNeighborhood = root.findViewById(R.id.spinnerNeighborhood);
        etAddress = root.findViewById(R.id.etAddress);
        etPostalCode = root.findViewById(R.id.etPostalCode);
        saveBtnGroup = root.findViewById(R.id.saveBtnGroup);
        btnStorePickup = root.findViewById(R.id.btnStorePickup);
        shippingSection = root.findViewById(R.id.shippingSection);
        layoutNewAddress = root.findViewById(R.id.layoutNewAddress);
        addressLayout = root.findViewById(R.id.addressLayout);
        layoutHomeDelivery = root.findViewById(R.id.layoutHomeDelivery);
        spinnerStoreCity = root.findViewById(R.id.spinnerStoreCity);
        spinnerStoreTown = root.findViewById(R.id.spinnerStoreTown);
        etStoreFirstName = root.findViewById(R.id.etStoreFirstName);
        etStoreLastName = root.findViewById(R.id.etStoreLastName);
        etStorePhone = root.findViewById(R.id.etStorePhone);
        storeLayout = root.findViewById(R.id.storeLayout);
        layoutSameAsShipping = root.findViewById(R.id.layoutSameAsShipping);
        tvBillingAddress = root.findViewById(R.id.tvBillingAddress);
        frameChangeBillingAddress = root.findViewById(R.id.frameChangeBillingAddress);
        frameDeleteBillingAddress = root.findViewById(R.id.frameDeleteBillingAddress);
        layoutBillingAddress = root.findViewById(R.id.layoutBillingAddress);
        layoutAddBillingAddress = root.findViewById(R.id.layoutAddBillingAddress);
        btnAddBillingAddress = root.findViewById(R.id.btnAddBillingAddress);
        etBillingTitle = root.findViewById(R.id.etBillingTitle);
        etBillingFirstName = root.findViewById(R.id.etBillingFirstName);
        etBillingLastName = root.findViewById(R.id.etBillingLastName);
        etBillingPhone = root.findViewById(R.id.etBillingPhone);
        spinnerBillingCity = root.findViewById(R.id.spinnerBillingCity);
        spinnerBillingDistrict = root.findViewById(R.id.spinnerBillingDistrict);
        spinnerBillingNeighborhood = root.findViewById(R.id.spinnerBillingNeighborhood);
        etBillingAddress = root.findViewById(R.id.etBillingAddress);
        layoutNewBillingAddress = root.findViewById(R.id.layoutNewBillingAddress);
        layoutSeparateBilling = root.findViewById(R.id.layoutSeparateBilling);
        billingSection = root.findViewById(R.id.billingSection);
        spinnerInvoiceCity = root.findViewById(R.id.spinnerInvoiceCity);
        spinnerInvoiceDistrict = root.findViewById(R.id.spinnerInvoiceDistrict);
        spinnerInvoiceNeighborhood = root.findViewById(R.id.spinnerInvoiceNeighborhood);
        layoutBillingRequired = root.findViewById(R.id.layoutBillingRequired);
        btnContinue = root.findViewById(R.id.btnContinue);
        rgAddressType = root.findViewById(R.id.rgAddressType);
        rgDeliveryOption = root.findViewById(R.id.rgDeliveryOption);
        rvStores = root.findViewById(R.id.rvStores);
        sameAddressCheckbox = root.findViewById(R.id.sameAddressCheckbox);
        progress = root.findViewById(R.id.progress);
    }

    public CheckoutAddressViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CheckoutAddressViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CheckoutAddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied to a local so the null check and every read below use one view model.
        CheckoutAddressViewModel vm = viewModel;
        if (vm == null) {
            // Without a view model the views keep their current state and nothing is observed.
            return;
        }
        // Each observable is registered before its value is read, so a later change reruns this
        // method. Registering a different observable in the same slot replaces the earlier one.
        updateRegistration(0, vm.getLoading());
        updateRegistration(1, vm.getTitle());
        updateRegistration(2, vm.getShippingLabel());
        updateRegistration(3, vm.getStoreSelection());
        // Only TRUE shows the bar; false or null hides it.
        progress.setVisibility(Boolean.TRUE.equals(vm.getLoading().get()) ? View.VISIBLE : View.GONE);
        tvTitle.setText(vm.getTitle().get());
        // describe returns null for a missing or id-less address, which clears the text.
        tvShippingAddress.setText(describe(vm.getShippingLabel().get()));
        // The billing text is built from storeSelection through the same describe call as the
        // shipping text.
        tvBillingAddress.setText(describe(vm.getStoreSelection().get()));
        // Unlike the pickup fields below, these shipping and billing observables are passed to
        // TwoWay.text without a registration in this method.
        TwoWay.text(etAddressTitle, vm.getShippingAddressTitle());
        TwoWay.text(etFirstName, vm.getShippingFirstName());
        TwoWay.text(etLastName, vm.getShippingLastName());
        TwoWay.text(etPhone, vm.getShippingPhone());
        TwoWay.text(etAddress, vm.getShippingAddress());
        TwoWay.text(etPostalCode, vm.getShippingPostalCode());
        TwoWay.text(etBillingTitle, vm.getBillingAddressTitle());
        TwoWay.text(etBillingFirstName, vm.getBillingFirstName());
        TwoWay.text(etBillingLastName, vm.getBillingLastName());
        TwoWay.text(etBillingPhone, vm.getBillingPhone());
        TwoWay.text(etBillingAddress, vm.getBillingAddressLine());
        // The pickup observables are registered before being handed to TwoWay.text, so a change to
        // any of them reruns this pass.
        updateRegistration(4, vm.getPickupFirstName());
        updateRegistration(5, vm.getPickupLastName());
        updateRegistration(6, vm.getPickupPhone());
        TwoWay.text(etStoreFirstName, vm.getPickupFirstName());
        TwoWay.text(etStoreLastName, vm.getPickupLastName());
        TwoWay.text(etStorePhone, vm.getPickupPhone());
        // The pickers show what is picked; a field the fragment empties shows the picker's hint.
        updateRegistration(7, vm.getShippingProvince());
        updateRegistration(8, vm.getShippingDistrict());
        updateRegistration(9, vm.getShippingNeighborhood());
        updateRegistration(10, vm.getBillingProvince());
        updateRegistration(11, vm.getBillingDistrict());
        updateRegistration(12, vm.getBillingNeighborhood());
        updateRegistration(13, vm.getStoreDistrict());
        // Each picker takes its observable's value on every pass. The value is not checked here
        // against the picker's items.
        spinnerCity.setText(vm.getShippingProvince().get());
        spinnerDistrict.setText(vm.getShippingDistrict().get());
        spinnerNeighborhood.setText(vm.getShippingNeighborhood().get());
        // The invoice pickers and the billing pickers read the same billing province, district and
        // neighborhood, so both sets always display the same three values.
        spinnerInvoiceCity.setText(vm.getBillingProvince().get());
        spinnerInvoiceDistrict.setText(vm.getBillingDistrict().get());
        spinnerInvoiceNeighborhood.setText(vm.getBillingNeighborhood().get());
        spinnerBillingCity.setText(vm.getBillingProvince().get());
        spinnerBillingDistrict.setText(vm.getBillingDistrict().get());
        spinnerBillingNeighborhood.setText(vm.getBillingNeighborhood().get());
        // Only the store town picker is set; spinnerStoreCity gets no text from this binding.
        spinnerStoreTown.setText(vm.getStoreDistrict().get());
    }

    /** An address as one block: its name, the recipient, the text, district / city and phone. */
    private static String describe(AddressesItem item) {
        // An address without an id yields null rather than an empty string, so the bound text view
        // is cleared.
        if (item == null || item.getId() == null) {
            return null;
        }
        // Parts are collected in order, one per line. For example, name "Home", recipient "F L",
        // text "Street 5", place "N D / C" and phone "555" give five lines; an empty part drops
        // out without leaving a blank line.
        StringBuilder text = new StringBuilder();
        append(text, item.getAddressName());
        // A recipient with only a first name "F" gives "F", with no trailing space.
        append(text, join(item.getFirstName(), " ", item.getLastName()));
        append(text, item.getAddressText());
        // Builds the place line in two steps. Neighborhood "N", district "D" and city "C" give "N
        // D", then "N D / C". With no neighborhood the result is "D / C"; with neither
        // neighborhood nor district it is just "C".
        append(text, join(join(item.getNeighborhood(), " ", item.getDistrict()), " / ", item.getCity()));
        append(text, item.getPhoneNumber());
        return text.toString();
    }

    private static void append(StringBuilder text, String line) {
        // Null or empty parts are skipped, so they add neither text nor a newline.
        if (line == null || line.isEmpty()) {
            return;
        }
        // The newline goes only between kept lines, never before the first one.
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }

    private static String join(String a, String separator, String b) {
        // When one side is null or empty the other is returned whole, so the separator appears
        // only between two non-empty parts. With both sides empty it returns b, which may be null
        // or "" and is then dropped by append.
        if (a == null || a.isEmpty()) return b;
        if (b == null || b.isEmpty()) return a;
        return a + separator + b;
    }
}
