package app.defaults

import androidx.compose.runtime.MutableState
import java.time.Clock
import kotlinx.datetime.toKotlinInstant

// Runs the action only when more than intervalMillis have passed since the previous call.
class DebouncedAction(
    val intervalMillis: Long,
    val action: Function0<Unit>,
    val lastTimestamp: MutableState<Long>
) : Function0<Unit> {
    /**
     * The timestamp is updated even when the action is skipped, so repeated rapid calls keep
     * suppressing it. Example: with 500 ms, taps at 0, 400 and 800 ms run only the first.
     */
    override fun invoke() {
        val now = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
        if (now - lastTimestamp.value > intervalMillis) {
            action.invoke()
        }
        lastTimestamp.value = now
    }
}
