/*
 * Turns the download flow of a ResourceProvider into a StateFlow that the message bar reads
 * through messages(). The upstream is wrapped in a FlowSuspend and shared in the given TaskScope,
 * so every reader sees the one current value.
 */
package app.download4;

import app.artist.Config;
import app.artist.WallpaperViewStateMapper;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.Flow;

import async.TaskScope;

import producers.FlowSuspend;

import wallpaper.download.ResourceProvider;

public final class DownloadRepository implements ShareTarget {
    public final WallpaperViewStateMapper repository;
    public final Config settings;
    public final StateFlow scope;

    public DownloadRepository( ResourceProvider remote, WallpaperViewStateMapper repository,
            Config settings, TaskScope taskScope) {
        this.repository = repository;
        this.settings = settings;
        Flow dispatcher = remote.getFlowOperator();
        FlowSuspend produce = new FlowSuspend( 16, dispatcher, this );
        // Eagerly starts collecting right here in taskScope, before any subscriber appears, and
        // keeps collecting until that scope is cancelled.
        this.scope = FlowKt.stateIn( produce, taskScope,
                SharingStarted.Companion.getEagerly(), null);
    }

    /** The wallpaper download state the message bar shows; null until the first value arrives. */
    @Override
    public final StateFlow messages() {
        return scope;
    }
}
