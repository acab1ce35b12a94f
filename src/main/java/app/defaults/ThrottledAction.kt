package app.defaults

import kotlinx.datetime.toKotlinInstant
import androidx.compose.ui.geometry.Offset as Trigger
import java.time.Clock
import androidx.compose.runtime.MutableState as MutableValue

/** Runs [action] at most once per [interval] milliseconds, keeping the last run time in [lastRun]. */
class ThrottledAction(
    val interval: Long,
    val action: () -> Unit,
    val lastRun: MutableValue<Long>,
) : (Trigger) -> Unit {
    override fun invoke(trigger: Trigger) {
        val now = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
        // The comparison is strict. With interval 1000 and lastRun 0, a trigger at 1000 is dropped
        // and one at 1001 runs.
        if (now - lastRun.value > interval) {
            lastRun.value = now
            action()
        }
    }
}
