package app.defaults

import c8.V_2
import java.time.Clock
import app.time.e_2

// Runs the action only when more than intervalMillis have passed since the previous call.
class DebouncedAction(
    val intervalMillis: Long,
    val action: Function0<Unit>,
    val lastTimestamp: V_2<Long>
) : Function0<Unit> {
    /**
     * The timestamp is updated even when the action is skipped, so repeated rapid calls keep
     * suppressing it. Example: with 500 ms, taps at 0, 400 and 800 ms run only the first.
     */
    override fun invoke() {
        val now = e_2(Clock.systemUTC().instant()).a()
        if (now - (lastTimestamp.getValue() as Long) > intervalMillis) {
            action.invoke()
        }
        lastTimestamp.setValue(now)
    }
}
