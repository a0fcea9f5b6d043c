/*
 * Binds one saved address in the checkout address picker from the addresses observable of its
 * adapter view model. executeBindings, scheduled by the invalidateAll in setViewModel, subscribes
 * to the observable and casts its value to AddressesItem. It then writes the name line and a
 * three-line detail block.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.AddressesItem;
import com.app.gratis.ui.checkout.address.SelectAddressAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_shipping_address: one saved address of the checkout's address picker
 * (viewModel.addresses), its name and its recipient, text, district and city.
 */
public class ItemShippingAddressBinding2 extends ViewDataBinding {
    public final TextView addressNameText;
    public final TextView addressDetailText;
    private SelectAddressAdapterViewModel viewModel;

    public ItemShippingAddressBinding2(DataBindingComponent bindingComponent, View root) {
        // One observer slot, filled as index 0 by updateRegistration.
        super(bindingComponent, root, 1);
        addressNameText = root.findViewById(R.id.addressNameText);
        addressDetailText = root.findViewById(R.id.addressDetailText);
    }

    public SelectAddressAdapterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SelectAddressAdapterViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((SelectAddressAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        AddressesItem item = null;
        if (viewModel != null) {
            // Subscribing makes a new value in addresses rebind this row.
            updateRegistration(0, viewModel.getAddresses());
            // The value must be an AddressesItem or null; any other type throws ClassCastException
            // here.
            item = (AddressesItem) viewModel.getAddresses().get();
        }
        addressNameText.setText(item != null ? item.getAddressName() : null);
        // Three lines: first and last name, then the address text, then district and city joined
        // by " / ", e.g. "First Last\nAddress text\nDistrict / City".
        addressDetailText.setText(item != null
                ? item.getFirstName() + " " + item.getLastName() + "\n" + item.getAddressText() + "\n"
                + item.getDistrict() + " / " + item.getCity()
                : null);
    }
}
