/*
 * Defines the campaigns entry of the bottom bar as one shared instance holding its name key, icon
 * and label resources.
 */
package app.launch;

import com.selvovo.android.R;

public final class CampaignsTab extends BottomBarItem {
    public static final CampaignsTab campaigns = new CampaignsTab("CAMPAIGNS", R.drawable.campaign_icon, R.string.campaigns_bottomBar_label);

    public CampaignsTab(String name, int iconRes, int labelRes) {
        super(name, iconRes, labelRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the runtime type is compared, so every CampaignsTab equals every other; the
        // constant hash keeps hashCode consistent with that.
        return !(other instanceof CampaignsTab) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1472396142;
    }

    @Override
    public final String toString() {
        return "Campaigns";
    }
}
