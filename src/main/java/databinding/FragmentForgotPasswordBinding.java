/*
 * Connects the forgot-password e-mail input to a ForgotPasswordViewModel. setViewModel stores the
 * model and invalidates. Each binding pass then registers viewModel.getEmail as slot 0, the single
 * slot given to super, and hands the input and that field to TwoWay.text.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.forgotPassword.ForgotPasswordViewModel;
import com.selvovo.android.R;

/** Binding of layout fragment_forgot_password: the e-mail both ways with viewModel.email. */
public class FragmentForgotPasswordBinding extends ViewDataBinding {
    public final EditText emailInput;
    public final Button resetButton;
    private ForgotPasswordViewModel viewModel;

    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        emailInput = root.findViewById(R.id.email_input);
        resetButton = root.findViewById(R.id.reset_button);
    }

    public ForgotPasswordViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is bound; other ids return false.
        if (variableId == 1) {
            setViewModel((ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no view model, the input is left untouched rather than cleared.
        if (viewModel != null) {
            updateRegistration(0, viewModel.getEmail());
            // This runs on every pass, including the passes started by changes to getEmail.
            TwoWay.text(emailInput, viewModel.getEmail());
        }
    }
}
