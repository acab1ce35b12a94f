/*
 * Keeps preference values in a HashMap guarded by its own lock and change listeners in an
 * insertion-ordered set. Getters read that map directly. Writes go through an Editor that stages
 * puts, removals and a clear flag. Only commit, or apply, which calls it, moves the staged changes
 * into the map and then notifies every listener of each changed key.
 */
package app.memoryprefs

import android.content.SharedPreferences

/**
 * SharedPreferences held in memory only (SingleDefinitionFactory3 kind 17 serves it where the encrypted
 * file isn't used): nothing is written to disk, the values last as long as the process.
 */
class InMemoryPreferences : SharedPreferences {
    /**
     * Locked by its own monitor; commit takes this lock before the editor's, so new code that
     * takes both must keep that order.
     */
    private val values = HashMap<String, Any?>()
    private val listeners = LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun getAll(): Map<String, *> = synchronized(values) { HashMap(values) }

    override fun getString(key: String, defValue: String?): String? = get(key, defValue)

    /**
     * The stored set is copied on the way out, as putStringSet copies it on the way in, so callers
     * never share the stored instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        (get<Set<String>?>(key, defValues))?.let { HashSet(it) }

    override fun getInt(key: String, defValue: Int): Int = get(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = get(key, defValue)

    override fun getFloat(key: String, defValue: Float): Float = get(key, defValue)

    override fun getBoolean(key: String, defValue: Boolean): Boolean = get(key, defValue)

    override fun contains(key: String): Boolean = synchronized(values) { values.containsKey(key) }

    override fun edit(): SharedPreferences.Editor = Editor()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /**
     * The cast is unchecked, so reading a key with a getter of another type throws
     * ClassCastException in that getter; a missing key yields defValue.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> get(key: String, defValue: T): T = synchronized(values) {
        if (values.containsKey(key)) values[key] as T else defValue
    }

    private inner class Editor : SharedPreferences.Editor {
        private val changes = HashMap<String, Any?>()
        private val removed = HashSet<String>()
        private var clear = false

        override fun putString(key: String, value: String?) = put(key, value)

        override fun putStringSet(key: String, values: Set<String>?) = put(key, values?.let { HashSet(it) })

        override fun putInt(key: String, value: Int) = put(key, value)

        override fun putLong(key: String, value: Long) = put(key, value)

        override fun putFloat(key: String, value: Float) = put(key, value)

        override fun putBoolean(key: String, value: Boolean) = put(key, value)

        /**
         * Dropping a staged put for the key makes the removal win within this editor.
         */
        override fun remove(key: String): SharedPreferences.Editor = synchronized(this) {
            removed.add(key)
            changes.remove(key)
            this
        }

        override fun clear(): SharedPreferences.Editor = synchronized(this) {
            clear = true
            this
        }

        override fun commit(): Boolean {
            val changed = ArrayList<String>()
            synchronized(values) {
                synchronized(this) {
                    if (clear) values.clear()
                    // After a clear, every key named in remove counts as changed even if it held
                    // nothing; keys wiped only by the clear are not reported.
                    for (key in removed) if (values.remove(key) != null || clear) changed.add(key)
                    // Puts run after the clear and removals, so clear().putInt("a", 1) leaves just
                    // a=1 and reports "a".
                    for ((key, value) in changes) {
                        // A null value removes the key, as in the platform's preferences.
                        if (value == null) values.remove(key) else values[key] = value
                        changed.add(key)
                    }
                    changes.clear()
                    removed.clear()
                    clear = false
                }
            }
            // Listeners are copied and called outside both locks, so a callback may read, edit or
            // unregister without deadlock or concurrent modification.
            val current = synchronized(listeners) { ArrayList(listeners) }
            for (key in changed) for (listener in current) listener.onSharedPreferenceChanged(this@InMemoryPreferences, key)
            return true
        }

        /**
         * Runs synchronously on the calling thread; all listeners have been called before it
         * returns.
         */
        override fun apply() {
            commit()
        }

        private fun put(key: String, value: Any?): SharedPreferences.Editor = synchronized(this) {
            changes[key] = value
            removed.remove(key)
            this
        }
    }
}
