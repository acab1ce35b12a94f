/*
 * Keeps three lists of parsed ids in step with three stored settings: recent, favorite and pinned
 * items, with pinned feeding archivedEntries. The constructor seeds each holder, then launches one
 * collector per setting flow in the event bus's scope. Each collector is a HistoryUpdater whose
 * variant number picks both the setting it rereads and the list it replaces. The store passed in
 * must also be a SettingsSchema, or the casts throw ClassCastException.
 */
package app.history;

import app.identity.SettingsSchema;

import app.flow3.EventBus;

import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

import app.ui.screen.ScreenComposables;

import app.settings7.Logger;
import app.identity.PreferenceStore;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

public final class HistoryManager implements AppHistory {
    public static final Logger logger = new Logger(6, "AppHistoryManager", false);
    public final SettingFlow archivedEntries;
    public final SettingFlow favoriteEntries;
    public final SettingFlow recentEntries;
    public final PreferenceStore store;

    public HistoryManager(PreferenceStore store, EventBus eventBus) {
        this.store = store;
        // One shared empty list seeds all three holders, so each list reads as empty until its
        // first update arrives.
        java.util.List emptyConfig = CollectionsKt.emptyList();
        this.recentEntries = FlagHolder.create(emptyConfig);
        this.favoriteEntries = FlagHolder.create(emptyConfig);
        this.archivedEntries = FlagHolder.create(emptyConfig);
        SettingsSchema settingsSchema = (SettingsSchema) store;
        CoroutineScope insets = eventBus.scope;
        // The variant numbers 0, 1 and 2 must stay matched to the branches in HistoryUpdater.emit.
        ScreenComposables.launchCollect(settingsSchema.getRecentItems(), insets, new HistoryUpdater(this, 0));
        ScreenComposables.launchCollect(((SettingsSchema) store).getFavoriteItems(), insets, new HistoryUpdater(this, 1));
        ScreenComposables.launchCollect(((SettingsSchema) store).getPinnedItems(), insets, new HistoryUpdater(this, 2));
    }
}
