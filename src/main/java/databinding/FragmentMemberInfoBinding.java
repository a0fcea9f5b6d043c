/*
 * Connects the member-information form to a MemberInfoViewModel. executeBindings registers ten
 * observables in slots 0 to 9, matching the count of 10 given to the superclass, so a change to
 * any of them reruns the pass. Each pass hands every input and its observable to TwoWay and sets
 * the e-mail text from its current value. Without a model the pass returns at once and the views
 * keep whatever they show.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.memberInfo.MemberInfoViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_member_info: name, surname, phone number, birth day, SMS code and
 * gender both ways with the view model's fields; e-mail shown; the progress bar while
 * viewModel.isLoading. The three consent boxes are set and watched by the fragment itself.
 */
public class FragmentMemberInfoBinding extends ViewDataBinding {
    public final ProgressBar progress;
    public final EditText nameInput;
    public final EditText surnameInput;
    public final TextView emailText;
    public final EditText phoneNumberInput;
    public final EditText smsCodeInput;
    public final TextView birthDayView;
    public final RadioButton femaleRadio;
    public final RadioButton maleRadio;
    public final RadioButton notSpecifiedRadio;
    public final CheckBox receiveEmailCheckBox;
    public final CheckBox receiveSmsCheckBox;
    public final CheckBox smsSentCheckBox;
    public final Button submitButton;
    private MemberInfoViewModel viewModel;

    public FragmentMemberInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        progress = root.findViewById(R.id.progress);
        nameInput = root.findViewById(R.id.name_input);
        surnameInput = root.findViewById(R.id.surname_input);
        emailText = root.findViewById(R.id.email_text);
        phoneNumberInput = root.findViewById(R.id.phone_number_input);
        smsCodeInput = root.findViewById(R.id.sms_code_input);
        birthDayView = root.findViewById(R.id.birth_day_view);
        femaleRadio = root.findViewById(R.id.female_radio);
        maleRadio = root.findViewById(R.id.male_radio);
        notSpecifiedRadio = root.findViewById(R.id.not_specified_radio);
        receiveEmailCheckBox = root.findViewById(R.id.receive_email_check_box);
        receiveSmsCheckBox = root.findViewById(R.id.receive_sms_check_box);
        smsSentCheckBox = root.findViewById(R.id.sms_sent_check_box);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public MemberInfoViewModel getViewModel() {
        return viewModel;
    }

    /**
     * invalidateAll schedules a full pass, which re-registers all ten observables against the new
     * model.
     */
    public void setViewModel(MemberInfoViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((MemberInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        MemberInfoViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Slot numbers only need to be distinct and below 10. Reusing a slot for another
        // observable would drop the listener on the one registered there before.
        updateRegistration(0, vm.isLoading());
        updateRegistration(1, vm.getName());
        updateRegistration(2, vm.getSurname());
        updateRegistration(3, vm.getPhoneNumber());
        updateRegistration(4, vm.getSmsCode());
        updateRegistration(5, vm.getBirthDay());
        updateRegistration(6, vm.isFemale());
        updateRegistration(7, vm.isMale());
        updateRegistration(8, vm.getDoNotWantToSpecify());
        updateRegistration(9, vm.getEmail());
        TwoWay.visibleWhen(progress, vm.isLoading());
        TwoWay.text(nameInput, vm.getName());
        TwoWay.text(surnameInput, vm.getSurname());
        // One-way: the e-mail is read, not edited, so it gets the value at this pass. Because slot
        // 9 watches it, a later change still reruns the pass and refreshes the text.
        emailText.setText(vm.getEmail().get());
        TwoWay.text(phoneNumberInput, vm.getPhoneNumber());
        TwoWay.text(smsCodeInput, vm.getSmsCode());
        // The birth day is a TextView rather than an EditText, yet it goes through the same
        // TwoWay.text call as the inputs.
        TwoWay.text(birthDayView, vm.getBirthDay());
        // Each radio button has its own observable, and nothing here makes isFemale, isMale and
        // getDoNotWantToSpecify exclusive; that rests with the code that sets them.
        TwoWay.checked(femaleRadio, vm.isFemale());
        TwoWay.checked(maleRadio, vm.isMale());
        TwoWay.checked(notSpecifiedRadio, vm.getDoNotWantToSpecify());
    }
}
