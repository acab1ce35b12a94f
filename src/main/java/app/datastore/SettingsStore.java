package app.datastore;

import async.CoroutineDispatcher;

import app.flow12.FlagHolder;
import app.flow12.SettingFlow;
import flows.SharingMode;
import flows.SharingModes;
import app.flow12.StateFlow;

import mapping.KindedMapFlow;

import tracking.Database;
import tracking.Sync;

import app.errors.Parser;

/**
 * Holds a change-driven boolean state flow plus a separate mutable flag, both starting false.
 */
public final class SettingsStore {
    public final Parser prefs;
    public final StateFlow stateFlow;
    public final SettingFlow shareFlow;

    public SettingsStore(Database database, Parser parser, CoroutineDispatcher dispatcher) {
        this.prefs = parser;
        // Maps the database change stream with mapping kind 12.
        KindedMapFlow mapped = new KindedMapFlow(((Sync) database).changes, 12);
        SharingMode started = SharingModes.immediate;
        Boolean initial = Boolean.FALSE;
        // Sharing starts immediately, so collection begins on construction rather than on first
        // subscriber.
        this.stateFlow = FlagHolder.stateIn(mapped, dispatcher, started, initial);
        this.shareFlow = FlagHolder.mutable(initial);
    }
}
