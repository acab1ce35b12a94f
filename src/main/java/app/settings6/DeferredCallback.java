/*
 * Handle holding a callback and a ready flag. When the flag is false at construction, the callback
 * is invoked once right away with the setting's current value.
 */
package app.settings6;

import kotlin.jvm.functions.Function1;
import handles.Handle;
import app.entry.SettingEntry;

public final class DeferredCallback implements Handle {

    public final Function1 callback;
    public boolean ready;

    /**
     * The SettingEntry is read only here and not stored. Later changes to the entry are not seen
     * through this object.
     */
    public DeferredCallback(SettingEntry settingEntry, Function1 callback, boolean ready) {
        this.callback = callback;
        this.ready = ready;
        if (!ready) {
            callback.invoke(settingEntry.getValue());
        }
    }
}
