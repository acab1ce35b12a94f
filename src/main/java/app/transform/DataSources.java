/*
 * Bundles the inputs AppDataRepository reads: a pipeline builder with artist and remix flows, a
 * database read as a Sync status source, a cache store read as VideoAdState, and the dispatcher
 * used for sharing.
 */
package app.transform;

import kotlinx.coroutines.CoroutineDispatcher;
import app.flow14.FlowPipelineBuilder;
import app.rewardad.video.CacheStore;

import tracking.Database;

public final class DataSources {
    public final CoroutineDispatcher dispatcher;
    public final FlowPipelineBuilder config;
    public final Database resources;
    public final CacheStore storage;

    public DataSources(FlowPipelineBuilder flowPipelineBuilder, Database database, CacheStore cacheStore, CoroutineDispatcher coroutineDispatcher) {
        this.config = flowPipelineBuilder;
        this.resources = database;
        this.storage = cacheStore;
        this.dispatcher = coroutineDispatcher;
    }
}
