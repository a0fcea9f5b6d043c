/*
 * Connects every registration form input to its own observable on the view model. executeBindings
 * registers all fifteen observables under ids 0 to 14, then hands each view and its observable to
 * TwoWay: text for the inputs and checked for the radio buttons and check boxes. setViewModel
 * invalidates all, so a new model is pushed into every field on the next pass; the register button
 * and the agreement texts get no binding here.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.register.RegisterViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_register: the form's fields, the gender choice and the consent boxes
 * both ways with the view model's fields of the same names (birthDateText with birthDate, which
 * the date picker fills).
 */
public class FragmentRegisterBinding extends ViewDataBinding {
    public final EditText nameInput;
    public final EditText surnameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final TextView birthDateText;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final RadioButton notSpecifiedRadio;
    public final EditText passwordInput;
    public final EditText passwordConfirmInput;
    public final CheckBox clarificationCheckBox;
    public final TextView clarificationText;
    public final CheckBox membershipCheckBox;
    public final TextView membershipAgreementText;
    public final CheckBox emailConsentCheckBox;
    public final CheckBox smsConsentCheckBox;
    public final CheckBox callConsentCheckBox;
    public final Button registerButton;
    private RegisterViewModel viewModel;

    public FragmentRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen observed fields, one per registration id in executeBindings; the count and the
        // highest id plus one must stay equal when a field is added.
        super(bindingComponent, root, 15);
        nameInput = root.findViewById(R.id.name_input);
        surnameInput = root.findViewById(R.id.surname_input);
        emailInput = root.findViewById(R.id.email_input);
        phoneInput = root.findViewById(R.id.phone_input);
        birthDateText = root.findViewById(R.id.birth_date_text);
        maleRadio = root.findViewById(R.id.male_radio);
        femaleRadio = root.findViewById(R.id.female_radio);
        notSpecifiedRadio = root.findViewById(R.id.not_specified_radio);
        passwordInput = root.findViewById(R.id.password_input);
        passwordConfirmInput = root.findViewById(R.id.password_confirm_input);
        clarificationCheckBox = root.findViewById(R.id.clarification_check_box);
        clarificationText = root.findViewById(R.id.clarification_text);
        membershipCheckBox = root.findViewById(R.id.membership_check_box);
        membershipAgreementText = root.findViewById(R.id.membership_agreement_text);
        emailConsentCheckBox = root.findViewById(R.id.email_consent_check_box);
        smsConsentCheckBox = root.findViewById(R.id.sms_consent_check_box);
        callConsentCheckBox = root.findViewById(R.id.call_consent_check_box);
        registerButton = root.findViewById(R.id.register_button);
    }

    public RegisterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        // A full invalidation is needed because every one of the fifteen fields depends on the
        // model.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read once into a local so the whole pass works on one model reference.
        RegisterViewModel vm = viewModel;
        // A null model leaves all fields and earlier registrations as they were.
        if (vm == null) {
            return;
        }
        // Registering each observable makes a later change to it rerun this whole pass, which
        // rewrites all fifteen views.
        updateRegistration(0, vm.getName());
        updateRegistration(1, vm.getSurname());
        updateRegistration(2, vm.getEmail());
        updateRegistration(3, vm.getPhone());
        updateRegistration(4, vm.getBirthDate());
        // Each gender choice has its own boolean observable; nothing in this class keeps exactly
        // one of the three true.
        updateRegistration(5, vm.isMale());
        updateRegistration(6, vm.isFemale());
        updateRegistration(7, vm.isNotSpecified());
        updateRegistration(8, vm.getPassword());
        updateRegistration(9, vm.getPasswordConfirm());
        // Ids 10 to 14 cover the consent flags: approval pairs with the clarification box and
        // contract with the membership box, as the TwoWay.checked calls below show.
        updateRegistration(10, vm.isApprovalAccepted());
        updateRegistration(11, vm.isContractAccepted());
        updateRegistration(12, vm.isEmailAccepted());
        updateRegistration(13, vm.isSmsAccepted());
        updateRegistration(14, vm.isCallAccepted());
        // TwoWay.text serves the EditTexts and the birth date TextView alike; TwoWay.checked
        // serves every RadioButton and CheckBox.
        TwoWay.text(nameInput, vm.getName());
        TwoWay.text(surnameInput, vm.getSurname());
        TwoWay.text(emailInput, vm.getEmail());
        TwoWay.text(phoneInput, vm.getPhone());
        TwoWay.text(birthDateText, vm.getBirthDate());
        TwoWay.checked(maleRadio, vm.isMale());
        TwoWay.checked(femaleRadio, vm.isFemale());
        TwoWay.checked(notSpecifiedRadio, vm.isNotSpecified());
        TwoWay.text(passwordInput, vm.getPassword());
        TwoWay.text(passwordConfirmInput, vm.getPasswordConfirm());
        TwoWay.checked(clarificationCheckBox, vm.isApprovalAccepted());
        TwoWay.checked(membershipCheckBox, vm.isContractAccepted());
        TwoWay.checked(emailConsentCheckBox, vm.isEmailAccepted());
        TwoWay.checked(smsConsentCheckBox, vm.isSmsAccepted());
        TwoWay.checked(callConsentCheckBox, vm.isCallAccepted());
    }
}
