/*
 * Folds a ValueState into a plain map for saving, or passes the second argument through unchanged,
 * depending on which shared instance is used.
 */
package app.store2

internal class EntryCollector private constructor(private val mode: Int) :
    Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val store = p1 as ValueStore
                val state = p2 as ValueState
                val result = state.savedValues.toMutableMap()
                // Entries not marked shouldSave keep whatever their key already held in
                // savedValues.
                state.holders.values
                    .forEach { entry ->
                        if (entry.shouldSave) {
                            val snapshot = entry.registry.buildSnapshot()
                            // An empty snapshot removes the key instead of saving an empty map, so
                            // older saved data for that key is dropped.
                            if (snapshot.isEmpty()) {
                                result.remove(entry.key)
                            } else {
                                result[entry.key] = snapshot
                            }
                        }
                    }
                // Null rather than an empty map, so nothing is saved when no values remain.
                return if (result.isEmpty()) null else result
            }

            else -> {
                val store = p1 as ValueStore
                return p2
            }
        }
    }

    companion object {
        val mapCollector: EntryCollector = EntryCollector(0)
        val identityCollector: EntryCollector = EntryCollector(1)
    }
}
