package datastore

import app.entry.SettingEntry
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of the setting entries a repository hands over, one per key.
 */
open class DataStoreDelegate {

    private val entries = ConcurrentHashMap<String, SettingEntry>()

    /**
     * Registers [entry] under its key and returns the registered entry: the one already held for
     * that key when there is one, otherwise [entry] itself.
     */
    open fun add(entry: SettingEntry): SettingEntry = entries.putIfAbsent(entry.key, entry) ?: entry
}
