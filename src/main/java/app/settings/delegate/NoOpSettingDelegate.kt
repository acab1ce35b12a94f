package app.settings.delegate

import app.entry.SettingEntry
import datastore.DataStoreDelegate

/** The setting delegate of the builds other than the app's own: it hands each entry back and holds none. */
class NoOpSettingDelegate : DataStoreDelegate() {
    override fun add(entry: SettingEntry): SettingEntry = entry
}
