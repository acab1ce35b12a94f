/*
 * Exposes a boolean StateFlow derived from the database's change stream, plus a separate mutable
 * flag flow. Both start at false.
 */
package app.datastore;

import kotlinx.coroutines.CoroutineScope;

import app.flow12.FlagHolder;
import app.flow12.SettingFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import mapping.KindedMapFlow;

import tracking.Database;
import tracking.Sync;

import app.errors.Parser;

public final class SettingsStore {
    public final Parser prefs;
    public final StateFlow stateFlow;
    public final SettingFlow shareFlow;

    public SettingsStore(Database database, Parser parser, CoroutineScope dispatcher) {
        this.prefs = parser;
        // The Database passed in must be a Sync, or this cast throws. Its changes are mapped by
        // KindedMapFlow with kind 12.
        KindedMapFlow mapped = new KindedMapFlow(((Sync) database).changes, 12);
        // Eager sharing starts collecting in the given scope during construction. stateFlow
        // therefore shows false only until the first mapped value arrives.
        SharingStarted started = SharingStarted.Companion.getEagerly();
        Boolean initial = Boolean.FALSE;
        this.stateFlow = FlowKt.stateIn(mapped, dispatcher, started, initial);
        this.shareFlow = FlagHolder.mutable(initial);
    }
}
