/*
 * Connects a session's update stream to a result handler as soon as the controller is built. The
 * constructor stores its collaborators and creates a status flow holding an empty string. It then
 * launches collection of the session's second-update flow in the given coroutine scope. Each
 * update passes through a latest-wins transform before it reaches ResultHandler, and collection
 * lasts as long as that scope.
 */
package app.remote;

import app.download.ContextHolder;
import app.flow.session.ChannelHolder;
import app.flow.session.SessionState;
import app.reward.error.ViewStateCollector;
import app.state4.Caches;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.CoroutineScope;

import source.PreferencesRepository;

public final class AdSessionController {
    public final ConfigReader config;
    public final ContextHolder layoutState;
    public final Caches adProvider;
    public final ChannelHolder scope;
    public final MutableStateFlow status;
    public final PreferencesRepository store;

    public AdSessionController(Caches caches, ConfigReader configReader, SessionState sessionState, ContextHolder appSettings, ChannelHolder channelHolder, PreferencesRepository preferencesRepository, CoroutineScope coroutineScope) {
        this.adProvider = caches;
        this.config = configReader;
        this.layoutState = appSettings;
        this.scope = channelHolder;
        this.store = preferencesRepository;
        // Status starts as the empty string, so readers see that text until something else is
        // written.
        this.status = StateFlowKt.MutableStateFlow("");
        MutableSharedFlow sessionFlow = sessionState.secondUpdates;
        // transformLatest cancels the block still running for the previous value when a new update
        // arrives, so only the newest update's transform finishes.
        Flow mergedFlow = FlowKt.transformLatest(FlowKt.asSharedFlow(sessionFlow), new ViewStateCollector(null, this, 13));
        ResultHandler resultHandler = new ResultHandler(this, null);
        FlowKt.launchIn(FlowKt.onEach(mergedFlow, resultHandler), coroutineScope);
    }
}
