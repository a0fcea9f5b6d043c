/*
 * Renders one of two card composables from a single stored object. invoke casts property according
 * to id and forwards it, with callbacks, size and $DesignToken, to the chosen renderer. It also
 * hands on the first invoke argument cast to s_2 and returns c0_2.a.
 */
package app.home;

import app.ui5.AppScreensKt;
import com.selvovo.android.core.client.models.BrandInfoCard;
import com.selvovo.android.core.client.models.ContentBlock;
import content.ContentBlockRendererKt;
import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import navigation.Navigator;
import qr.e_2;

public final class BrandInfoAction implements e_2 {

    public final String $DesignToken;
    public final float size;

    public final Navigator callbacks;
    public final int id;

    public final Object property;

    /**
     * property must match id: it must be a BrandInfoCard when id is 0 and a ContentBlock for any
     * other id, or invoke throws ClassCastException.
     */
    public BrandInfoAction(Object obj, Navigator navigator, float size, String str, int flags, int id) {
        this.id = id;
        this.property = obj;
        this.callbacks = navigator;
        this.size = size;
        this.$DesignToken = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Neither branch reads the second invoke argument.
        switch (this.id) {
            case 0:
                BrandInfoCard brandInfoCard = (BrandInfoCard) this.property;
                AppScreensKt.CampaignItemCard(brandInfoCard, this.callbacks, this.size, this.$DesignToken, (s_2) obj, a0_2.G(385));
                return c0_2.a;
            default:
                ContentBlock contentBlock = (ContentBlock) this.property;
                s_2 composer = (s_2) obj;
                ContentBlockRendererKt.renderBlock(contentBlock, this.callbacks, this.size, this.$DesignToken, composer, a0_2.G(1));
                return c0_2.a;
        }
    }
}
