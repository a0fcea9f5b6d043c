/*
 * Connects the three password fields of the change-password screen to the oldPassword, newPassword
 * and newPasswordConfirm observables of ChangePasswordViewModel. setViewModel invalidates the
 * binding, so the library runs executeBindings. That pass registers the three observables in slots
 * 0 to 2 and passes each field with its observable to TwoWay.text. A change to any one of them
 * reruns the pass for all three fields. The settings image and the confirm button are only exposed
 * for the fragment to wire up.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.changePassword.ChangePasswordViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_change_password: the old password, the new one and its repeat both
 * ways with viewModel.oldPassword, newPassword and newPasswordConfirm.
 */
public class FragmentChangePasswordBinding2 extends ViewDataBinding {
    public final ImageView changePasswordFragmentSettingsImageView;
    public final EditText changePasswordFragmentOldPasswordEditText;
    public final EditText changePasswordFragmentNewPasswordEditText;
    public final EditText changePasswordFragmentNewPasswordAgainEditText;
    public final Button changePasswordFragmentConfirmButton;
    private ChangePasswordViewModel viewModel;

    public FragmentChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // Three observed fields, slots 0 to 2. A further registration needs this count raised.
        super(bindingComponent, root, 3);
        changePasswordFragmentSettingsImageView = root.findViewById(R.id.change_password_fragment_settings_image_view);
        changePasswordFragmentOldPasswordEditText = root.findViewById(R.id.change_password_fragment_old_password_edit_text);
        changePasswordFragmentNewPasswordEditText = root.findViewById(R.id.change_password_fragment_new_password_edit_text);
        changePasswordFragmentNewPasswordAgainEditText = root.findViewById(R.id.change_password_fragment_new_password_again_edit_text);
        changePasswordFragmentConfirmButton = root.findViewById(R.id.change_password_fragment_confirm_button);
    }

    public ChangePasswordViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read once so the null check and the calls below use the same view model.
        ChangePasswordViewModel vm = viewModel;
        if (vm == null) {
            // With no view model nothing is observed and the fields keep what they hold.
            return;
        }
        updateRegistration(0, vm.getOldPassword());
        updateRegistration(1, vm.getNewPassword());
        updateRegistration(2, vm.getNewPasswordConfirm());
        TwoWay.text(changePasswordFragmentOldPasswordEditText, vm.getOldPassword());
        TwoWay.text(changePasswordFragmentNewPasswordEditText, vm.getNewPassword());
        TwoWay.text(changePasswordFragmentNewPasswordAgainEditText, vm.getNewPasswordConfirm());
    }
}
