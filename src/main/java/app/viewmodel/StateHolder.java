package app.viewmodel;

import app.flow2.FlowOperator;

import app.context.ExecutionContext;

import app.flow3.EventBus;

import app.marker.Marker;

import app.launch.Launcher;
import app.launch.StartMode;

import app.flow12.FlagHolder;
import app.flow12.Flow;
import app.flow12.SettingFlow;
import app.flow12.CollectionsContinuation;
import app.flow12.SharingJob;
import app.flow12.SharingModes;
import app.flow12.SharingMode;

import app.scope.TaskScope;

import java.util.LinkedHashMap;

import app.sharing.SharingConfig;

import purchase.OverflowPolicy;

/**
 * Holds the current state, an event buffer and a cache, and starts sharing their combined stream
 * as soon as it is constructed.
 */
public final class StateHolder {
    public final DataSource source;
    public final SettingFlow state;
    public final CollectionsContinuation eventBuffer;
    public final LinkedHashMap cache;

    public StateHolder(DataSource source, EventBus eventBus) {
        super();
        this.source = source;
        // Starts with a null state, so collectors must handle null before the first real value
        // arrives.
        this.state = FlagHolder.newState(null);
        // Buffers up to 64 events with no replay, so late subscribers see only new events.
        this.eventBuffer = FlagHolder.newSharedWithDefaults(0, 64, null, 5);
        this.cache = new LinkedHashMap();
        // shares the combined state and events within the event bus scope
        Flow combined = FlagHolder.wrap(new FlowOperator(5, new Flow[]{this.state, this.eventBuffer}, this));
        SharingMode mode = SharingModes.DEFAULT_MODE;
        SharingConfig config = FlagHolder.sharingConfig(combined, 0);
        OverflowPolicy overflow = (OverflowPolicy) config.overflow;
        Flow upstream = (Flow) config.upstream;
        ExecutionContext context = (ExecutionContext) config.context;
        // Created with the capacity and overflow policy taken from the sharing config, so it
        // matches the upstream's buffering.
        final CollectionsContinuation shared = FlagHolder.newShared(0, config.capacity, overflow);
        Marker marker = FlagHolder.PLACEHOLDER;
        final TaskScope subscriptions = eventBus.scope;

        final StartMode start;
        if (mode.equals(mode)) {
            start = StartMode.DEFAULT;
        } else {
            start = StartMode.UNDISPATCHED;
        }
        SharingJob collector = new SharingJob(mode, upstream, shared, marker, null);

        // Collection starts here and lives only as long as the event bus scope, not this holder.
        Launcher.launch(subscriptions, context, start, collector);
    }
}
