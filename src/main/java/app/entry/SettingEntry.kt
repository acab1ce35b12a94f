package app.entry

import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import app.settings6.DeferredCallback
import app.settings6.SettingChangeCollector
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * One setting: its [key], its value as a state flow and the callbacks observing it. [set] writes a
 * new value through the setting's writer (to its backend or its flow), [update] replaces the value
 * in place.
 *
 * Built with a scope, the entry tells its observers of every later value in that scope; built from
 * a bare value, observers are told by whoever collects the value's changes.
 */
class SettingEntry(
    val key: String,
    /** The value as a state flow, so it can be collected. */
    val state: SettingStateFlow,
    /** True for an entry kept only for its state, one the repository does not register. */
    val stateOnly: Boolean,
    scope: CoroutineScope?,
    private val writer: ((String, Any) -> Unit)?,
) {

    /** An unnamed entry over [initial] alone, with no writer. */
    constructor(initial: Any?) : this("", SettingFlow(MutableStateFlow(initial)), true, null, null)

    /** Registered observers; copy before iterating if callbacks may change the list. */
    val observers: MutableList<DeferredCallback> = CopyOnWriteArrayList()

    /** Same as [state]. */
    val current: SettingStateFlow
        get() = state

    val value: Any?
        get() = state.value

    /** Same as [value]. */
    fun get(): Any? = value

    init {
        if (scope != null) {
            // Observers saw the current value when they subscribed, so only later values are sent.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                state.drop(1).filterNotNull().collect(SettingChangeCollector(this@SettingEntry, 0))
            }
        }
    }

    fun update(value: Any?) {
        state.value = value
    }

    /** Writes [value] through the writer; an entry without one takes it in place. */
    fun set(value: Any) {
        val write = writer
        if (write != null) write(key, value) else update(value)
    }

    /** Same as [state]. */
    fun state(): SettingStateFlow = state

    /** The state as the writable [SettingFlow] the repository builds it as. */
    fun asFlow(): SettingFlow = state as SettingFlow
}
