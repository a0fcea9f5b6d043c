/*
 * Composable content lambda that renders one carousel item. classId 0 draws the stored object as a
 * BrandBanner card through ComposeHelpers, and any other value draws it as a HomePageCampaign item
 * through AppUiHelpers. Both paths pass the same index, z_2 value, spacing and source string, plus
 * the stored group int with its lowest bit forced on and then run through a0_2.G.
 */
package app.home.banner;

import androidx.compose.runtime.Composer;

import com.selvovo.android.core.client.models.BrandBanner;
import com.selvovo.android.core.client.models.HomePageCampaign;

import app.campaign.AppUiHelpers;
import app.util2.ComposeHelpers;

import app.cloud.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class BannerCampaignContent implements Function2 {
    public final int classId;
    /**
     * Holds either a BrandBanner or a HomePageCampaign; invoke picks the cast by classId, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object $campaign;
    public final int $index;
    public final z_2 $modifier;
    public final float $spacing;
    public final String $source;
    public final int $startRestartGroup;

    public BannerCampaignContent(Object obj, int i, z_2 navigator, float f, String str, int i2, int i3) {
        this.classId = i3;
        this.$campaign = obj;
        this.$index = i;
        this.$modifier = navigator;
        this.$spacing = f;
        this.$source = str;
        this.$startRestartGroup = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z_2 navigator;
        float f;
        String str;
        int i = this.classId;
        Object obj3 = this.$campaign;
        switch (i) {
            case 0:
                BrandBanner brandBanner = (BrandBanner) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                navigator = this.$modifier;
                f = this.$spacing;
                str = this.$source;
                // OR-ing with 1 sets only the lowest bit, so 6 becomes 7 and 7 stays 7, before the
                // value goes through a0_2.G.
                ComposeHelpers.BrandBannerCard(brandBanner, this.$index, navigator, f, str, composer, a0_2.G(this.$startRestartGroup | 1));
                break;
            default:
                HomePageCampaign homePageCampaign = (HomePageCampaign) obj3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                navigator = this.$modifier;
                f = this.$spacing;
                str = this.$source;
                AppUiHelpers.CampaignItem(homePageCampaign, this.$index, navigator, f, str, composer2, a0_2.G(this.$startRestartGroup | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
