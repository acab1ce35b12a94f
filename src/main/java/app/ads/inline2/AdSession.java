/*
 * Keeps an ad configuration and view factory, and its constructor wires a state flow into a
 * pipeline. Each new state value restarts the search transform through transformLatest. Every
 * result passes through AdInvokeLambda, and the chain is shared into the given scope with NoOp as
 * its first value.
 */
package app.ads.inline2;

import ads.inline.HostContainer;
import ads.inline.NoOp;
import ads.inline.ViewFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import app.flow12.FlagHolder;
import app.flow12.SettingFlow;
import kotlinx.coroutines.flow.SharingStarted;
import app.flow2.SearchSuspendLambda;
import config.AdConfig;
import kotlinx.coroutines.flow.Flow;

public final class AdSession {
    public final ViewFactory adLoader;
    public final AdConfig scope;
    public final SettingFlow stateFlow;

    public HostContainer collectorJob;

    public AdSession(AdConfig scope, ViewFactory adLoader, CoroutineScope dispatcher) {
        this.scope = scope;
        this.adLoader = adLoader;
        this.stateFlow = FlagHolder.create(null);
        Flow flowOfAd = FlowKt.transformLatest(this.stateFlow, new SearchSuspendLambda(3, null, 1));
        AdInvokeLambda adInvokeLambda = new AdInvokeLambda(this, null);

        Flow adFlow = FlowKt.onEach(flowOfAd, adInvokeLambda);
        // The StateFlow that stateIn returns is not kept, but the eager start still begins
        // collecting in dispatcher as soon as the session is built.
        FlowKt.stateIn(adFlow, dispatcher, SharingStarted.Companion.getEagerly(), NoOp.INSTANCE);
    }
}
