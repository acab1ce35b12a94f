package app.flow9;

import app.accountsync.Repository;
import app.wallpaper3.MappedFlow;
import app.wallpaper6.WallpaperFlowProvider;

import async.CoroutineDispatcher;

import app.flow12.Flow;
import app.flow12.FlagHolder;
import app.flow12.SharedFlowState;
import flows.SharingModes;
import app.flow12.StateFlow;

/**
 * Exposes the remixes whose ids appear in the repository data as a shared state flow.
 */
public final class DataSourceHolder {
    public final Repository source;
    public final StateFlow flow;

    public DataSourceHolder(Repository repository, WallpaperFlowProvider wallpaperFlowProvider, CoroutineDispatcher coroutineDispatcher) {
        this.source = repository;
        SharedFlowState dataFlow = repository.getDataFlow();
        Flow dataFlow2 = wallpaperFlowProvider.source.observe();
        FilterSuspendLambda remixFilterFlow = new FilterSuspendLambda(this, null, 0);
        // Upstream is kept for 5000 ms after the last subscriber leaves; the initial value is null
        // until the first combine.
        this.flow = FlagHolder.stateIn(new MappedFlow(dataFlow, dataFlow2, remixFilterFlow), coroutineDispatcher, SharingModes.whileSubscribed(2, 5000L), null);
    }
}
