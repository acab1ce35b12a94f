package app.timer;

import app.coroutine.internal.CoroutineDispatcher;

import app.flow12.FlagHolder;
import app.flow12.SharingStarts;

import app.flow2.FlowStateMachine;

import app.ui.helpers.Clock2;

/**
 * Only the clock is kept. The flow built in the constructor is not stored.
 */
public final class Pairing implements TimerFeature {
    public final ApiClient clock;

    public Pairing(ConnectionManager connectionManager, ApiClient clock, CoroutineDispatcher dispatcher) {
        this.clock = clock;
        // Any ConnectionManager other than ConnectionHandler fails this cast with
        // ClassCastException.
        FlagHolder.stateIn(
                FlagHolder.distinctUntilChanged(FlagHolder.mapLatest(((ConnectionHandler) connectionManager).visibility.isVisible(), new FlowStateMachine(null, this, 13))),
                dispatcher,
                SharingStarts.whileSubscribed(2, 5000L),
                Clock2.currentTimestamp() / 1000
        );
    }
}
