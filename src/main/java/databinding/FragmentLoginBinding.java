/*
 * Connects the login screen's views to a LoginViewModel. The constructor finds each view once and
 * wires the forgot-password link straight to navigation. setViewModel stores the model and
 * schedules a pass, and executeBindings then links the two inputs to the model's e-mail and
 * password observables and points the login button at checkSession. Those observables take
 * registration slots 0 and 1, which matches the count of 2 given to the superclass, so a change in
 * either one reruns the pass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.app.gratis.ui.login.LoginViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_login: e-mail and password both ways with viewModel.email and
 * viewModel.password; the login button runs viewModel.checkSession() (the layout's onClick, which
 * the binding sets when it binds, after the fragment's own listeners); "Şifremi unuttum" opens the
 * forgot-password screen.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    public final EditText emailInput;
    public final EditText passwordInput;
    public final Button loginButton;
    public final TextView registerText;
    public final TextView forgotPasswordText;
    private LoginViewModel viewModel;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        emailInput = root.findViewById(R.id.email_input);
        passwordInput = root.findViewById(R.id.password_input);
        loginButton = root.findViewById(R.id.login_button);
        registerText = root.findViewById(R.id.register_text);
        forgotPasswordText = root.findViewById(R.id.forgot_password_text);
        // Navigates to forgotPasswordFragment through the NavController found from the clicked
        // view; it is set once here and works with or without a view model.
        forgotPasswordText.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.forgotPasswordFragment));
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Kept in a final local so that the click listener calls the model bound in this pass.
        final LoginViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        updateRegistration(0, vm.getEmail());
        updateRegistration(1, vm.getPassword());
        TwoWay.text(emailInput, vm.getEmail());
        TwoWay.text(passwordInput, vm.getPassword());
        // setOnClickListener replaces any earlier listener, so each pass leaves exactly one
        // listener, tied to the current model.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vm.checkSession();
            }
        });
    }
}
