/*
 * Binds the add-address form's five text fields, and the text shown by its three pickers, to
 * observables of AddAddressViewModel. setViewModel invalidates the binding. executeBindings then
 * registers each observable in its own slot, so any later change reruns the whole pass. Each text
 * field is handed with its observable to TwoWay.text. The pickers only receive text here; their
 * items and selection handling lie outside this binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.addAddress.AddAddressViewModel;
import com.selvovo.android.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Binding of layout fragment_add_address: name, surname, mobile number (infoText), address name
 * and address text both ways with the view model's fields; the province, town and district
 * pickers are filled and watched by the fragment itself.
 */
public class FragmentAddAddressBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final EditText initialFocusInput;
    public final EditText surnameInput;
    public final EditText infoText;
    public final EditText addressNameInput;
    public final PowerSpinnerView cityPicker;
    public final PowerSpinnerView townPicker;
    public final PowerSpinnerView districtPicker;
    public final EditText addressDetailInput;
    public final Button submitButton;
    private AddAddressViewModel viewModel;

    public FragmentAddAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Eight observed fields, slots 0 to 7. Adding a registration needs this count raised,
        // because a slot id must stay below it.
        super(bindingComponent, root, 8);
        containerLayout = root.findViewById(R.id.container_layout);
        initialFocusInput = root.findViewById(R.id.initial_focus_input);
        surnameInput = root.findViewById(R.id.surname_input);
        infoText = root.findViewById(R.id.info_text);
        addressNameInput = root.findViewById(R.id.address_name_input);
        cityPicker = root.findViewById(R.id.city_picker);
        townPicker = root.findViewById(R.id.town_picker);
        districtPicker = root.findViewById(R.id.district_picker);
        addressDetailInput = root.findViewById(R.id.address_detail_input);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public AddAddressViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AddAddressViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((AddAddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied to a local so the null check and every read below see the same view model during
        // one pass.
        AddAddressViewModel vm = viewModel;
        if (vm == null) {
            // With no view model the fields keep their current text and nothing is observed.
            return;
        }
        updateRegistration(0, vm.getName());
        updateRegistration(1, vm.getSurname());
        updateRegistration(2, vm.getPhone());
        updateRegistration(3, vm.getAddressName());
        updateRegistration(4, vm.getAddressDetail());
        // The first name goes into initialFocusInput and the mobile number into infoText, as the
        // view ids stand.
        TwoWay.text(initialFocusInput, vm.getName());
        TwoWay.text(surnameInput, vm.getSurname());
        TwoWay.text(infoText, vm.getPhone());
        TwoWay.text(addressNameInput, vm.getAddressName());
        TwoWay.text(addressDetailInput, vm.getAddressDetail());
        // The pickers show what is picked (or saved, when editing); an emptied field shows the hint.
        updateRegistration(5, vm.getCity());
        updateRegistration(6, vm.getDistrict());
        updateRegistration(7, vm.getNeighborhood());
        // These calls run on every pass, so a change to any of the eight observables also
        // reapplies all three picker texts.
        cityPicker.setText(vm.getCity().get());
        townPicker.setText(vm.getDistrict().get());
        districtPicker.setText(vm.getNeighborhood().get());
    }
}
