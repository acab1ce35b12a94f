/*
 * Caching layer over another DatabaseHelper. When cachedOnly is set it answers from the stored
 * result. When forceRefresh is set it drops the stored result and reloads. Otherwise it merges the
 * stored result with a fresh load. Both reload paths call the wrapped source with forceRefresh
 * true and cachedOnly false.
 */
package network;

import app.settings7.Logger;

import flows.SingleValueFlow;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import pipeline.RepositoryFlow;

import requests.CollectionsRequest;

/**
 * Serves content loaded from the wrapped repository and keeps the last
 * loaded content for later requests.
 */
public final class DatabaseMigrator implements DatabaseHelper {
    public static final Logger LOG = new Logger(6, "NetworkContentRepositoryDefault", false);
    public final DatabaseHelper remoteSource;
    public NetworkResult cachedContent;

    public DatabaseMigrator(DatabaseHelper remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public final Flow load(boolean forceRefresh, boolean cachedOnly) {
        if (cachedOnly) {
            NetworkResult content = this.cachedContent;
            // With no stored result, the flow carries an Error as a value rather than failing.
            return content != null
                    ? new SingleValueFlow(content, 27)
                    : new SingleValueFlow(new Error("No cached content"), 27);
        }

        DatabaseHelper source = this.remoteSource;
        if (forceRefresh) {
            // Clearing first means a cachedOnly call made during the reload gets the error instead
            // of stale content.
            this.cachedContent = null;
            return new RepositoryFlow(8, source.load(true, false), this);
        }

        CollectionsRequest cached = new CollectionsRequest(new SingleValueFlow(this.cachedContent, 27), 8);
        RepositoryFlow reload = new RepositoryFlow(8, source.load(true, false), this);
        // Merge collects both flows concurrently, so cached and reloaded values arrive in whatever
        // order they are produced.
        Flow merged = FlowKt.merge(new Flow[]{cached, reload});
        ContentCheckLambda check = new ContentCheckLambda(2, null);
        return FlowKt.onEach(merged, check);
    }
}
