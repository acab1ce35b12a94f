/*
 * Combines a state flow that starts at null with a buffered event flow, and keeps that combination
 * running in the event bus scope. The constructor does all the wiring: it creates both flows,
 * joins them through a SingleContinuation bound to this holder, and shares the result eagerly. It
 * only stores source and cache here.
 */
package app.viewmodel;

import app.flow2.SingleContinuation;

import app.flow3.EventBus;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;

import app.flow12.FlagHolder;
import kotlinx.coroutines.flow.Flow;
import app.flow12.SettingFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import java.util.LinkedHashMap;

public final class StateHolder {
    public final DataSource source;
    public final SettingFlow state;
    public final MutableSharedFlow eventBuffer;
    public final LinkedHashMap cache;

    public StateHolder(DataSource source, EventBus eventBus) {
        super();
        this.source = source;
        this.state = FlagHolder.create(null);
        // Replay is 0 and the extra buffer holds 64 with SUSPEND, so emitters wait only once 64
        // events are pending for a slow collector.
        this.eventBuffer = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        this.cache = new LinkedHashMap();
        // shares the combined state and events within the event bus scope
        Flow combined = FlowKt.combine(this.state, this.eventBuffer, new SingleContinuation(null, this, 5));
        final CoroutineScope subscriptions = eventBus.scope;

        // Eagerly starts collecting at once in the bus scope, and collection runs until that scope
        // is cancelled.
        FlowKt.shareIn(combined, subscriptions, SharingStarted.Companion.getEagerly(), 0);
    }
}
