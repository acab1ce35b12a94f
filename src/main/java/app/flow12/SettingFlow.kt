package app.flow12

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [SettingStateFlow] over a [MutableStateFlow] whose value callers may also set: reads and collection go
 * to the wrapped flow, and [set], [emit] and the [value] setter all replace its value at once.
 */
class SettingFlow(state: MutableStateFlow<*>) : SettingStateFlow {

    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableStateFlow<Any?>

    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    override val replayCache: List<Any?>
        get() = state.replayCache

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.collect(collector)

    /** Replaces the value; collectors see it unless it equals the current one. */
    fun set(value: Any?) {
        this.value = value
    }

    /** Same as [set], callable without suspending. */
    fun emit(value: Any?) {
        this.value = value
    }

    /**
     * Compare-and-set form of the setter, as decompiled Java calls it: with a null [expected] the
     * value is replaced unconditionally, otherwise only while the current value equals [expected].
     * Returns whether the value now holds [newValue].
     */
    fun updateState(expected: Any?, newValue: Any?): Boolean =
        if (expected == null) {
            value = newValue
            true
        } else {
            state.compareAndSet(expected, newValue)
        }

    /** Same as [updateState]. */
    fun set(expected: Any?, newValue: Any?): Boolean = updateState(expected, newValue)

    /** Same as [updateState]. */
    fun setValue(expected: Any?, newValue: Any?): Boolean = updateState(expected, newValue)
}
