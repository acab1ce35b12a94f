package app.flow13

import app.license.LicenseStateSource
import app.ui.helpers.Clock2
import kotlinx.coroutines.delay

suspend fun delayedCleanupTask(owner: SyncOwner) {
    // Captured before the wait so the delay is measured from this clock-source time, not from when
    // the wait starts.
    val recordedTime = owner.getClock().currentTime()
    run {
        // Wait until one period has passed since the clock source's time, then refresh.
        val delayDuration = SyncOwner.INTERVAL + recordedTime - Clock2.currentTimestamp()
        // A negative or zero duration returns at once, so a period already elapsed refreshes
        // immediately.
        delay(delayDuration)
        run {
            val state = owner.getState()
            (state.getLicenses().get() as LicenseStateSource).refresh()
        }
    }
}
