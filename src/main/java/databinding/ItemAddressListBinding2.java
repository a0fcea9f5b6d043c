/*
 * Fills one row of the address book from the AddressesItem held by model.addresses. Setting the
 * model invalidates the binding. executeBindings registers addresses in slot 0, reads the item and
 * writes five texts, using join so a missing half of a two-part text leaves no dangling separator.
 * A null model or item clears all five texts. The delete and edit buttons are only looked up;
 * their clicks are wired by whoever owns the binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.AddressesItem;
import com.app.gratis.ui.address.AddressListAdapterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout item_address_list: one address of the address book (model.addresses) with its
 * name, recipient, text, district and city, phone, and its delete and edit buttons.
 */
public class ItemAddressListBinding2 extends ViewDataBinding {
    public final TextView addressNameText;
    public final TextView addressOwnerText;
    public final TextView addressText;
    public final TextView addressPlaceText;
    public final TextView addressPhoneText;
    public final TextView addressDeleteBtn;
    public final TextView addressUpdateBtn;
    private AddressListAdapterViewModel model;

    public ItemAddressListBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0 in executeBindings, for model.addresses.
        super(bindingComponent, root, 1);
        addressNameText = root.findViewById(R.id.address_name_text);
        addressOwnerText = root.findViewById(R.id.address_owner_text);
        addressText = root.findViewById(R.id.address_text);
        addressPlaceText = root.findViewById(R.id.address_place_text);
        addressPhoneText = root.findViewById(R.id.address_phone_text);
        addressDeleteBtn = root.findViewById(R.id.address_delete_btn);
        addressUpdateBtn = root.findViewById(R.id.address_update_btn);
    }

    public AddressListAdapterViewModel getModel() {
        return model;
    }

    public void setModel(AddressListAdapterViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setModel((AddressListAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stays null when there is no model, so every text below is cleared rather than keeping a
        // recycled row's values.
        AddressesItem item = null;
        if (model != null) {
            updateRegistration(0, model.getAddresses());
            item = model.getAddresses().get();
        }
        addressNameText.setText(item != null ? item.getAddressName() : null);
        // First name A and last name B give "A B"; an empty last name gives just "A".
        addressOwnerText.setText(item != null ? join(item.getFirstName(), " ", item.getLastName()) : null);
        addressText.setText(item != null ? item.getAddressText() : null);
        // District X and city Y give "X / Y"; with no district the city alone shows.
        addressPlaceText.setText(item != null ? join(item.getDistrict(), " / ", item.getCity()) : null);
        addressPhoneText.setText(item != null ? item.getPhoneNumber() : null);
    }

    /**
     * Returns a + separator + b only when both are non-empty, otherwise the other part unchanged:
     * (null, " / ", "Y") gives "Y", ("X", " ", "") gives "X", and two nulls give null.
     */
    private static String join(String a, String separator, String b) {
        if (a == null || a.isEmpty()) return b;
        if (b == null || b.isEmpty()) return a;
        return a + separator + b;
    }
}
