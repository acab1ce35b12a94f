/*
 * Publishes a StateFlow, starting at null, of the remixes from the wallpaper content flow whose
 * ids appear in the repository's pending list. It is recomputed whenever either source emits.
 */
package app.flow9;

import app.accountsync.Repository;
import app.wallpaper6.WallpaperFlowProvider;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class DataSourceHolder {
    public final Repository source;
    public final StateFlow flow;

    public DataSourceHolder(Repository repository, WallpaperFlowProvider wallpaperFlowProvider, CoroutineScope coroutineDispatcher) {
        this.source = repository;
        StateFlow dataFlow = repository.getPendingFlow();
        Flow dataFlow2 = wallpaperFlowProvider.source.contentFlow();
        FilterSuspendLambda remixFilterFlow = new FilterSuspendLambda(this, null, 0);
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after the
        // last subscriber leaves. It never resets the cached value to the initial null.
        this.flow = FlowKt.stateIn(FlowKt.combine(dataFlow, dataFlow2, remixFilterFlow), coroutineDispatcher, SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
    }
}
