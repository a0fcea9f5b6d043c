/*
 * Fills one campaign row from viewModel.campaigns, registered in slot 0 by executeBindings. The
 * value is used only when it is a CampaignPageBannersItem. The pass writes its title, puts the
 * placeholder drawable in the image view and then asks ImageLoader to load the banner's image over
 * it. Setting the model, directly or through setVariable with id 1, invalidates the binding so the
 * row is redrawn.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gratis.service.retterResponse.campaignBanner.CampaignPageBannersItem;
import com.app.gratis.ui.campaign.CampaignAdapterViewModel;
import com.app.gratis.utils.ImageLoader;
import com.selvovo.android.R;

/** Binding of layout item_campaign. Shows model.campaigns (a campaign banner): picture and title. */
public class ItemCampaignBinding2 extends ViewDataBinding {
    public final LinearLayout campaignRoot;
    public final ImageView campaignImage;
    public final TextView campaignTitle;
    private CampaignAdapterViewModel model;

    public ItemCampaignBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0 in executeBindings, for model.campaigns.
        super(bindingComponent, root, 1);
        campaignRoot = root.findViewById(R.id.campaign_root);
        campaignImage = root.findViewById(R.id.campaign_image);
        campaignTitle = root.findViewById(R.id.campaign_title);
    }

    public CampaignAdapterViewModel getModel() {
        return model;
    }

    public void setModel(CampaignAdapterViewModel model) {
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setModel((CampaignAdapterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        CampaignPageBannersItem banner = null;
        if (model != null) {
            updateRegistration(0, model.getCampaigns());
            Object value = model.getCampaigns().get();
            // A value of another type counts as no banner: the title is cleared and only the
            // placeholder shows.
            banner = value instanceof CampaignPageBannersItem ? (CampaignPageBannersItem) value : null;
        }
        campaignTitle.setText(banner != null ? banner.getTitle() : null);
        // Reset before loading, so a recycled row does not show the previous banner's image,
        // including when the new banner has no image.
        campaignImage.setImageResource(R.drawable.home_image_placeholder);
        // Null and empty image strings are both skipped, leaving the placeholder; otherwise a
        // fresh ImageLoader loads into campaignImage.
        if (banner != null && banner.getImage() != null && !banner.getImage().isEmpty()) {
            new ImageLoader().loadImage(campaignImage, banner.getImage());
        }
    }
}
