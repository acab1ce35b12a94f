/*
 * Turns change notifications from every backend in an AllSettings into per-key shared flows.
 * getFlow creates a key's flow on first request, and later changes to that key emit Unit on it in
 * the given scope. Changes to keys without a flow are dropped.
 */
package app.settings6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FlowSettingsListener(settings: AllSettings, private val scope : CoroutineScope) :
    PreferenceChangeCallback {
    private val flows = linkedMapOf<String, MutableSharedFlow<Unit>>()

    init {
        for (s in settings.settings){
            s.addListener(this)
        }
    }

    override fun onPreferenceChanged(settings: SettingsBackend, key: String?) {
        val flow = flows[key] ?: return
        scope.launch {
            flow.emit(Unit)
        }
    }

    fun getFlow(settingKey: String) : Flow<*> {
        return flows.getOrPut(settingKey){
            MutableSharedFlow()
        }
    }
}
