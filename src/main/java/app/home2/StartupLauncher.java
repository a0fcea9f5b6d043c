/*
 * Callback that starts the home screen's startup fetches in the captured scope. Every call
 * launches a coroutine with a kind 1 StartupFetchContinuation. When hasCampaigns is true and
 * skipCommon is false, it first launches a kind 0 one as well. This is the same condition
 * CampaignLoader checks.
 */
package app.home2;

import android.content.Context;

import app.ui.home.CoroutineBuilders;
import app.ui.home.CoroutineScope;

import functions.Function0;

import lang.Unit;

public final class StartupLauncher implements Function0 {
    public final boolean hasCampaigns;
    public final boolean skipCommon;
    public final CoroutineScope scope;
    public final HomeViewModel homeModel;
    public final Context context;

    public StartupLauncher(boolean hasCampaigns, boolean skipCommon, CoroutineScope scope, HomeViewModel homeModel, Context context) {
        this.hasCampaigns = hasCampaigns;
        this.skipCommon = skipCommon;
        this.scope = scope;
        this.homeModel = homeModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (this.hasCampaigns && !this.skipCommon) {
            CoroutineBuilders.launch(this.scope, null, null, new StartupFetchContinuation(this.homeModel, this.context, null, 0), 3);
        }
        // Launched on every call, after the optional kind 0 launch.
        CoroutineBuilders.launch(this.scope, null, null, new StartupFetchContinuation(this.homeModel, this.context, null, 1), 3);
        return Unit.INSTANCE;
    }
}
