package app.ui.util

import app.entry.SettingEntry
import app.settings6.DeferredCallback

/** The setting-listener function of the R8-merged `RenderUtils` (out for good) that a built caller uses. */
object RenderUtils {
    /**
     * Adds [listener] to [setting]'s observers and returns its handle. [mask] is the `$default` mask of
     * `addListener(listener, enabled = true)`: with bit 2 set the default holds and the listener waits
     * for a later value; clear, it is passed as false and the listener runs at once with the current value.
     */
    fun addListener(setting: SettingEntry, listener: (Any?) -> Any, mask: Int): DeferredCallback {
        val callback = DeferredCallback(setting, listener, mask and 2 != 0)
        setting.observers.add(callback)
        return callback
    }
}
