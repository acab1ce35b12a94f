/*
 * Reads the select state again until it stops being a Registration or registrationResult accepts
 * it. Once accepted, it registers an OnSelectCompletion built with 1 and waitChild true, then
 * stores the returned handle on the instance. Otherwise it stores Unit on the instance straight
 * away.
 */
package app.coroutine.internal

import kotlinx.coroutines.selects.SelectInstance
import coroutines.channels.internal.g_2

internal object RegisterOnJoinFunction : Function3<SelectState, SelectInstance<*>, Any?, Unit> {
    override operator fun invoke(select: SelectState, instance: SelectInstance<*>, ignoredParam: Any?) {
        var isAccepted = false;
        while (true) {
            val stateDirty = SelectState.stateUpdater.get(select)

            if (stateDirty !is Registration) {
                break
            }
            // A negative result makes the loop read the state again; zero or above counts as
            // accepted.
            val r = select.registrationResult((stateDirty))
            if (r >= 0) {
                isAccepted = true;
                break;
            }

        }
        if (!isAccepted) {
            (instance as g_2<*>).e = Unit
            return
        }

        val handle = Delays.registerOnSelect(
            select, waitChild = true, block = OnSelectCompletion(select, instance, 1)
        )
        (instance as g_2<*>).c = (handle);
    }
}
