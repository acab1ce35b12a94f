package app.download4;

import app.artist.Config;
import app.artist.WallpaperViewStateMapper;

import app.flow12.FlagHolder;
import app.flow12.SharingStartedEagerly;
import app.flow12.StateFlow;

import app.flow2.FlowOperator;

import async.TaskScope;

import producers.FlowSuspend;

import wallpaper.download.ResourceProvider;

/**
 * Keeps the wallpaper data as a state flow that shares eagerly, so collection starts at
 * construction, not on first subscriber.
 */
public final class DownloadRepository implements ShareTarget {
    public final WallpaperViewStateMapper repository;
    public final Config settings;
    public final StateFlow scope;

    public DownloadRepository( ResourceProvider remote, WallpaperViewStateMapper repository,
            Config settings, TaskScope taskScope) {
        this.repository = repository;
        this.settings = settings;
        FlowOperator dispatcher = remote.getFlowOperator();
        // This repository is passed as the producer's target on the remote's dispatcher; 16 is
        // given as the first constructor argument.
        FlowSuspend produce = new FlowSuspend( 16, dispatcher, this );
        // Starts from null, so readers see null until the first value arrives.
        this.scope = FlagHolder.stateIn( produce, taskScope,
                SharingStartedEagerly.INSTANCE, null);
    }
}
