package app.coroutine.internal

import kotlinx.coroutines.selects.SelectInstance
import coroutines.channels.internal.g_2

/**
 * Registers a select instance on the state: stores the result right away when the state
 * is no longer registering, otherwise installs a completion handle.
 */
internal object OnAwaitRegFunction : Function3<SelectState, SelectInstance<*>, Any?, Unit> {
    override operator fun invoke(select: SelectState, instance: SelectInstance<*>, result: Any?) {
        while (true) {
            val stateDirty = SelectState.stateUpdater.get(select)

            // Any state other than Registration is final. A failure is stored as-is so the process
            // step can rethrow it. Any other value is stored unwrapped.
            if (stateDirty is Registration) {
                // A negative result means the state changed under us, so the loop re-reads it
                // instead of registering on a stale state.
                if (select.registrationResult((stateDirty)) < 0) continue

                val handle = Delays.registerOnSelect(
                    select, waitChild = true, block = OnSelectCompletion(select, instance, 0)
                )

                (instance as g_2<*>).c = (handle)
                return
            }


            (instance as g_2<*>).e = if (stateDirty is FailedResult) stateDirty else Delays.unwrapResult(
                stateDirty
            )
            return
        }
    }
}
