/*
 * Binds the reset password form: three input fields, each paired with an observable on the view
 * model through TwoWay.text and registered under ids 0 to 2, so a change to any of them reruns the
 * pass. The submit button and the change-password text are only looked up for the fragment to use.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.resetPassword.ResetPasswordViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_reset_password: e-mail, new password and its repeat both ways with
 * viewModel.email, password and passwordConfirm.
 */
public class FragmentResetPasswordBinding2 extends ViewDataBinding {
    public final EditText emailInput;
    public final EditText passwordInput;
    public final EditText passwordConfirmInput;
    public final Button buttonSubmit;
    public final TextView textViewChangePassword;
    private ResetPasswordViewModel viewModel;

    public FragmentResetPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // Three observed fields, matching registration ids 0, 1 and 2.
        super(bindingComponent, root, 3);
        emailInput = root.findViewById(R.id.email_input);
        passwordInput = root.findViewById(R.id.password_input);
        passwordConfirmInput = root.findViewById(R.id.password_confirm_input);
        buttonSubmit = root.findViewById(R.id.button_submit);
        textViewChangePassword = root.findViewById(R.id.text_view_change_password);
    }

    public ResetPasswordViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy keeps one model reference for the whole pass.
        ResetPasswordViewModel vm = viewModel;
        // Without a model the inputs keep their text and nothing new is registered.
        if (vm == null) {
            return;
        }
        updateRegistration(0, vm.getEmail());
        updateRegistration(1, vm.getPassword());
        updateRegistration(2, vm.getPasswordConfirm());
        // Each input is given its own observable; swapping two of these calls would cross-wire the
        // fields.
        TwoWay.text(emailInput, vm.getEmail());
        TwoWay.text(passwordInput, vm.getPassword());
        TwoWay.text(passwordConfirmInput, vm.getPasswordConfirm());
    }
}
