/*
 * Opens the campaign products screen when invoked with no arguments. It builds a route from the
 * campaign products resource text and the campaign's product URL, then hands that route to the
 * navigator. Both constructors keep the same three references and differ only in the kind they
 * record. Both switch branches do identical work.
 */
package app.campaign;

import android.content.Context;

import com.selvovo.android.R;
import com.selvovo.android.core.client.models.Campaign;

import kotlin.Unit;

import routes.HandlerHolder;

import navigation.Navigator;

import kotlin.jvm.functions.Function0;

public final class CampaignProductsAction implements Function0 {
    /**
     * Set to 0 by the navigator-first constructor and to 1 by the campaign-first one; it only
     * picks a switch branch.
     */
    public final int kind;
    public final Context context;
    public final Campaign campaign;
    public final Navigator navigator;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the resource text and the product URL vary; every other buildRoute argument
                // is fixed as null or false.
                String url = HandlerHolder.buildRoute(this.context.getString(R.string.campaign_products), null, String.valueOf(this.campaign.getProductUrl()), null, null, null, false, false);
                Navigator.navigateTo(this.navigator, url, null, 6);
                return Unit.INSTANCE;
            default:
                String productsUrl = HandlerHolder.buildRoute(this.context.getString(R.string.campaign_products), null, String.valueOf(this.campaign.getProductUrl()), null, null, null, false, false);
                Navigator.navigateTo(this.navigator, productsUrl, null, 6);
                return Unit.INSTANCE;
        }
    }

    public CampaignProductsAction(Navigator navigator, Context context, Campaign campaign) {
        this.kind = 0;
        this.navigator = navigator;
        this.context = context;
        this.campaign = campaign;
    }

    public CampaignProductsAction(Campaign campaign, Navigator navigator, Context context) {
        this.kind = 1;
        this.campaign = campaign;
        this.navigator = navigator;
        this.context = context;
    }
}
