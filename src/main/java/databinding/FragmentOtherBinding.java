/*
 * Holds the views of the "other" tab and binds one property of an OtherViewModel: the sign-out
 * row's visibility. The superclass is given a count of 0 and no observable is registered. The row
 * is therefore updated only when setViewModel stores a model and invalidateAll schedules a pass,
 * not when the model's state changes on its own. All other rows, links, social icons and the
 * version text are found once by id and left to callers.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.ui.other.OtherViewModel;
import com.selvovo.android.R;

/**
 * Binding of layout fragment_other: the tab's rows and links; the sign-out row shows while a member
 * is signed in (viewModel.visibility).
 */
public class FragmentOtherBinding extends ViewDataBinding {
    /**
     * Declared as a LinearLayout, unlike the other rows, which are TextViews.
     */
    public final LinearLayout profileCard;
    public final TextView profileLabel;
    public final TextView accountCard;
    public final TextView ordersCard;
    public final TextView addressesCard;
    public final TextView storeCard;
    public final TextView cameraCard;
    public final TextView guestCard;
    public final TextView aboutUsCard;
    public final TextView privacyCard;
    public final TextView membershipCard;
    public final TextView contactCard;
    public final TextView termsCard;
    public final TextView infoSocietyCard;
    public final TextView kvkkCard;
    public final TextView websiteCard;
    public final TextView careersCard;
    public final TextView facebookIcon;
    public final TextView instagramIcon;
    public final TextView twitterIcon;
    public final TextView signOutText;
    public final TextView versionText;
    private OtherViewModel viewModel;

    /**
     * The views are looked up once and kept in public final fields, so callers reach them without
     * searching the hierarchy again. A view the layout lacks leaves its field null.
     */
    public FragmentOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        profileCard = root.findViewById(R.id.profile_card);
        profileLabel = root.findViewById(R.id.profile_label);
        accountCard = root.findViewById(R.id.account_card);
        ordersCard = root.findViewById(R.id.orders_card);
        addressesCard = root.findViewById(R.id.addresses_card);
        storeCard = root.findViewById(R.id.store_card);
        cameraCard = root.findViewById(R.id.camera_card);
        guestCard = root.findViewById(R.id.guest_card);
        aboutUsCard = root.findViewById(R.id.about_us_card);
        privacyCard = root.findViewById(R.id.privacy_card);
        membershipCard = root.findViewById(R.id.membership_card);
        contactCard = root.findViewById(R.id.contact_card);
        termsCard = root.findViewById(R.id.terms_card);
        infoSocietyCard = root.findViewById(R.id.info_society_card);
        kvkkCard = root.findViewById(R.id.kvkk_card);
        websiteCard = root.findViewById(R.id.website_card);
        careersCard = root.findViewById(R.id.careers_card);
        facebookIcon = root.findViewById(R.id.facebook_icon);
        instagramIcon = root.findViewById(R.id.instagram_icon);
        twitterIcon = root.findViewById(R.id.twitter_icon);
        signOutText = root.findViewById(R.id.sign_out_text);
        versionText = root.findViewById(R.id.version_text);
    }

    public OtherViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Calling this again, even with the same model, is what refreshes the sign-out row, since
     * nothing is observed.
     */
    public void setViewModel(OtherViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((OtherViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (viewModel != null) {
            // The int from getVisibility goes straight to setVisibility, so it must be
            // View.VISIBLE, View.INVISIBLE or View.GONE. With no model, the row keeps its current
            // visibility.
            signOutText.setVisibility(viewModel.getVisibility());
        }
    }
}
