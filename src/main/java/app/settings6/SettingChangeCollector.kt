/*
 * Collects values from a flow on behalf of a SettingEntry. With kind 0 it hands each value to the
 * entry's observers, and with any other kind it stores the value into the entry through update.
 */
package app.settings6

import app.feed.render.truncateLongText
import app.entry.SettingEntry
import kotlinx.coroutines.flow.FlowCollector

class SettingChangeCollector(private val holder : SettingEntry, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when(kind){
            0 -> {
                val settings = holder.observers
                // The loop walks a copy made by toList, so observers may change the collection
                // from inside their callbacks.
                for (tag in settings.toList()) {
                    // A flagged entry skips this one value and is reset.
                    if (tag.ready) {
                        tag.ready = false
                    }
                    else {
                        tag.callback.invoke(value)
                    }
                }
            }
            else -> {
                val settings = holder.current
                var bb = value.toString()
                bb.truncateLongText()

                holder.update(value)
            }
        }

    }
}
