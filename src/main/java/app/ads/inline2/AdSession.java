package app.ads.inline2;

import ads.inline.HostContainer;
import ads.inline.NoOp;
import ads.inline.ViewFactory;
import app.coroutine.internal.CoroutineDispatcher;
import app.flow12.ChannelFlow;
import app.flow12.FlagHolder;
import app.flow12.SettingFlow;
import app.flow12.SharingStarts;
import app.flow2.SearchSuspendLambda;
import config.AdConfig;
import flows.StateFlow;

/**
 * Wires a null-started state flow through transformLatest into an eagerly started shared flow.
 */
public final class AdSession {
    public final ViewFactory adLoader;
    public final AdConfig scope;
    public final SettingFlow stateFlow;

    public HostContainer collectorJob;

    public AdSession(AdConfig scope, ViewFactory adLoader, CoroutineDispatcher dispatcher) {
        this.scope = scope;
        this.adLoader = adLoader;
        // stateFlow is assigned before the lambda is built, since the lambda reads
        // session.stateFlow and sharing starts eagerly inside this constructor.
        this.stateFlow = FlagHolder.createState(null);
        StateFlow flowOfAd = FlagHolder.transformLatest(this.stateFlow, new SearchSuspendLambda(3, null, 1));
        AdInvokeLambda adInvokeLambda = new AdInvokeLambda(this, null);

        ChannelFlow adFlow = new ChannelFlow(flowOfAd, adInvokeLambda, 4);
        // Eager start means collection begins during construction rather than on the first
        // subscriber.
        FlagHolder.stateIn(adFlow, dispatcher, SharingStarts.eagerly, NoOp.INSTANCE);
    }
}
