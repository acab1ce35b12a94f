package app.entry

import app.settings6.DeferredCallback
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One setting's current value and the callbacks observing it. [update] stores a new value;
 * observers are told by whoever collects the value's changes.
 */
class SettingEntry(initial: Any?) {

    /** Registered observers; copy before iterating if callbacks may change the list. */
    val observers: MutableList<DeferredCallback> = CopyOnWriteArrayList()

    /** The value as a state flow, so it can be collected. */
    val current: MutableStateFlow<Any?> = MutableStateFlow(initial)

    val value: Any?
        get() = current.value

    fun update(value: Any?) {
        current.value = value
    }
}
