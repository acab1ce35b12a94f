/*
 * Builds content from the session's pages. It reads the flow held in Session.pageFlow, wraps it in
 * a CollectionsRequest, and maps it with transformLatest through a FlowStateMachine bound to this
 * object.
 */
package network;

import app.settings7.Logger;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import app.flow2.FlowStateMachine;

import source.PreferencesRepository;

import app.remote.EndpointRepository;

import requests.CollectionsRequest;

import app.remote.session.ContentRepository;
import app.remote.session.Session;

/**
 * Loads content starting from the session's current page flow.
 */
public final class DatabaseSchema implements DatabaseHelper {
    public static final Logger LOG = new Logger(6, "[NRW] NetworkContentRepositoryUrlDownloader", false);
    public final EndpointRepository cache;
    public final PreferencesRepository fetcher;
    public final ContentRepository source;

    public DatabaseSchema(ContentRepository source, EndpointRepository cache, PreferencesRepository fetcher) {
        this.source = source;
        this.cache = cache;
        this.fetcher = fetcher;
    }

    @Override
    public final Flow load(boolean forceRefresh, boolean cachedOnly) {
        // Both flags are ignored. The cast requires source to be a Session, and any other
        // ContentRepository throws ClassCastException. pageFlow is read once per call, so a later
        // change to it reaches only later loads.
        Flow pages = (Flow) ((Session) this.source).pageFlow.getValue();
        // TransformLatest cancels the work for the previous page whenever a new one is emitted.
        return FlowKt.transformLatest(
                new CollectionsRequest(pages, 1),
                new FlowStateMachine(null, this, 7)
        );
    }
}
