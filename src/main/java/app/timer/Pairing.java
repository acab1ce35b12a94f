/*
 * TimerFeature whose constructor derives a shared clock flow from account visibility. It feeds
 * VisibleTickTransform, drops repeated values and starts from the current time in seconds.
 */
package app.timer;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import app.ui.helpers.Clock2;

public final class Pairing implements TimerFeature {
    public final ApiClient clock;

    public Pairing(ConnectionManager connectionManager, ApiClient clock, CoroutineScope dispatcher) {
        this.clock = clock;
        // connectionManager must be a ConnectionHandler or the cast throws. Sharing stays active
        // five seconds after the last subscriber leaves.
        FlowKt.stateIn(
                FlowKt.distinctUntilChanged(FlowKt.transformLatest(((ConnectionHandler) connectionManager).visibility.isVisible(), new VisibleTickTransform(this))),
                dispatcher,
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                Clock2.currentTimestamp() / 1000
        );
    }
}
