package app.remote;

import app.download.AppSettings;
import app.flow.session.ChannelHolder;
import app.flow.session.SessionState;
import app.reward.error.ViewStateCollector;
import app.state4.Caches;

import app.flow12.D0_2;
import app.flow12.k0_2;
import app.flow12.p0_2;
import app.flow12.q0_2;
import app.flow12.v_2;

import jj.q_2;

import kotlinx.coroutines.CoroutineScope;

import source.PreferencesRepository;

/**
 * Reacts to session changes and exposes a status string, empty at the start.
 */
public final class AdSessionController {
    public final ConfigReader config;
    public final AppSettings layoutState;
    public final Caches adProvider;
    public final ChannelHolder scope;
    public final D0_2 status;
    public final PreferencesRepository store;

    public AdSessionController(Caches caches, ConfigReader configReader, SessionState sessionState, AppSettings appSettings, ChannelHolder channelHolder, PreferencesRepository preferencesRepository, CoroutineScope coroutineScope) {
        this.adProvider = caches;
        this.config = configReader;
        this.layoutState = appSettings;
        this.scope = channelHolder;
        this.store = preferencesRepository;
        this.status = q0_2.c("");
        p0_2 sessionFlow = sessionState.flow;
        // Each session emission is mapped through the collector before the result handler sees it.
        q_2 mergedFlow = q0_2.B(new k0_2(sessionFlow), new ViewStateCollector(null, this, 13));
        ResultHandler resultHandler = new ResultHandler(this, null);
        // Collection runs in the given scope and stops when that scope is cancelled.
        q0_2.w(new v_2(mergedFlow, resultHandler, 4), coroutineScope);
    }
}
