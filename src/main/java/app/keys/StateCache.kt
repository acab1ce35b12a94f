/*
 * SessionStore whose constructors work only through side effects: one creates a ConfigAction
 * (variant 1 for input 1, otherwise 0), and another makes sure the request cache holds a LazyEntry
 * for a key.
 */
package app.keys

import app.render5.SettingFlowFactory
import app.work.CollectionsRequest
import cache.CacheEntry
import cache.LazyEntry
import cache.NamedProvider
import java.util.concurrent.ConcurrentHashMap
import session.SessionStore

class StateCache : SessionStore {
    constructor(state: CollectionsRequest, variant: Int) {
        when (variant) {
            1 -> ConfigAction(1, 1)
            else -> ConfigAction(1, 0)
        }
    }

    constructor(state: CollectionsRequest, key: String, factory: SettingFlowFactory) {
        // Takes the cached entry for the key, creating it when it is missing.
        val entries = state.cache as ConcurrentHashMap<String, Any>
        // getOrPut keeps a single stored entry per key, even under races.
        val entry = entries.getOrPut(key) { LazyEntry(NamedProvider(key, 0)) }
        entry as CacheEntry
    }

    constructor()
}
