/*
 * Coroutine body that hands the home screen's two campaign states to AppUtils.launchIfNull, each
 * paired with a RefreshDataContinuation. invoke first builds a fresh copy bound to the given scope
 * through create. It then runs that copy's invokeSuspend once with Unit. The body never suspends
 * and always returns Unit.
 */
package app.home2;

import android.content.Context;

import app.ui.home.CoroutineScope;

import com.selvovo.android.core.client.models.Campaigns;
import com.selvovo.android.core.client.models.CommonCampaigns;

import compose.State;

import app.coroutines.Continuation2;

import functions.Function2;

import app.ui.helpers2.UiHelpers;

import app.coroutine2.CoroutineSingletons;

import lang.Unit;

import runtime.SuspendLambda;

import settings.AppUtils;

public final class CampaignLoader extends SuspendLambda implements Function2 {
    /**
     * Filled in by create with the scope the body runs in; invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;
    public final boolean hasCampaigns;
    public final boolean skipCommon;
    public final State campaignsFlow;
    public final HomeViewModel homeModel;
    public final Context context;
    public final State commonCampaignsFlow;

    public CampaignLoader(boolean hasCampaigns, boolean skipCommon, State campaignsFlow, HomeViewModel homeModel, Context context, State commonCampaignsFlow, Continuation2 $completion) {
        super(2, $completion);
        this.hasCampaigns = hasCampaigns;
        this.skipCommon = skipCommon;
        this.campaignsFlow = campaignsFlow;
        this.homeModel = homeModel;
        this.context = context;
        this.commonCampaignsFlow = commonCampaignsFlow;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        CampaignLoader campaignLoader;
        campaignLoader = new CampaignLoader(this.hasCampaigns, this.skipCommon, this.campaignsFlow, this.homeModel, this.context, this.commonCampaignsFlow, $completion);
        // The scope is stored on the new copy, not on this instance, so each invocation runs with
        // its own scope.
        campaignLoader.scope = value;
        return campaignLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CampaignLoader) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        boolean hasCampaigns;
        CoroutineScope scope;
        AppUtils appUtils;
        AppUtils appUtils2;
        scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(value);
        hasCampaigns = this.hasCampaigns;
        // Example: hasCampaigns true and skipCommon false gives two launchIfNull calls, while any
        // other combination gives only the CommonCampaigns call below.
        if (hasCampaigns && !(this.skipCommon)) {
            appUtils = AppUtils.INSTANCE;
            // The trailing 0 goes with the Campaigns state, and 1 goes with the CommonCampaigns
            // state.
            AppUtils.launchIfNull((Campaigns) this.campaignsFlow.getValue(), scope, new RefreshDataContinuation(this.homeModel, this.context, null, 0));
        }
        appUtils2 = AppUtils.INSTANCE;
        AppUtils.launchIfNull((CommonCampaigns) this.commonCampaignsFlow.getValue(), scope, new RefreshDataContinuation(this.homeModel, this.context, null, 1));
        return Unit.INSTANCE;
    }
}
