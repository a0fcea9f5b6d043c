/*
 * Binds the profile hub: the display name text follows the view model's displayName observable,
 * while the card views are looked up once. Two cards get navigation click listeners in the
 * constructor, so they work even before a view model is set; the other cards get no listener here.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.app.gratis.ui.profile.ProfileViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_profile: the user's name from viewModel.displayName, and the hub's
 * cards. The member-information and change-password cards open their screens (the layout's
 * links); the fragment handles the others.
 */
public class FragmentProfileBinding extends ViewDataBinding {
    public final TextView displayNameText;
    public final View cardMemberInfo;
    public final View cardChangePassword;
    public final View cardAddress;
    public final View cardOrders;
    public final View cardFavorites;
    public final View cardCoupons;
    public final View cardCart;
    public final View cardNotifications;
    public final View cardDelete;
    private ProfileViewModel viewModel;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, for displayName at registration id 0.
        super(bindingComponent, root, 1);
        displayNameText = root.findViewById(R.id.display_name_text);
        cardMemberInfo = root.findViewById(R.id.card_member_info);
        cardChangePassword = root.findViewById(R.id.card_change_password);
        cardAddress = root.findViewById(R.id.card_address);
        cardOrders = root.findViewById(R.id.card_orders);
        cardFavorites = root.findViewById(R.id.card_favorites);
        cardCoupons = root.findViewById(R.id.card_coupons);
        cardCart = root.findViewById(R.id.card_cart);
        cardNotifications = root.findViewById(R.id.card_notifications);
        cardDelete = root.findViewById(R.id.card_delete);
        // createNavigateOnClickListener looks up the NavController from the clicked view at click
        // time, so the card must sit inside a navigation host by then.
        cardMemberInfo.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.memberInfoFragment));
        cardChangePassword.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.changePasswordFragment));
    }

    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        // invalidateAll schedules executeBindings so the new model's name appears.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no model the name text keeps its old value; registering before reading keeps it
        // updated on every later change.
        if (viewModel != null) {
            updateRegistration(0, viewModel.getDisplayName());
            displayNameText.setText(viewModel.getDisplayName().get());
        }
    }
}
