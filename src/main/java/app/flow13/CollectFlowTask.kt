package app.flow13

import app.license.LicenseInfo
import app.license.LicenseStateSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects the state's events; the flow never completes.
suspend fun collectFlowTask(owner: SyncOwner) {
    run {
        val state = owner.getState()
        // Suspends for as long as the events flow keeps emitting, so the caller's coroutine stays
        // busy until cancelled.
        state.events.collect { onLicense(owner, it) }
    }
}

/** The launch block SyncOwner starts on its dispatcher: [collectFlowTask] for [owner]. */
class CollectFlowTask(
    private val owner: SyncOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collectFlowTask(owner) }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * What SyncOwner's collection does with each licence state (kind 2 of the R8-merged
 * `app.artwork.StateCollector`, which stays out; written here where SyncOwner starts it).
 */
private fun onLicense(owner: SyncOwner, info: LicenseInfo) {
    // A set cleanupScheduled swallows exactly one emission and is then cleared.
    if (owner.cleanupScheduled) {
        owner.cleanupScheduled = false
        return
    }
    val code = info.licenseState
    // Code -1 goes straight to the retry path; 536178 does too; any other code ends here.
    if (code != -1) {
        if (code == 4645) {
            val now = owner.getClock().currentTime()
            val lastCheck = owner.getState().lastCheckMillis()
            // A refresh is scheduled only while the interval has not passed since the last check.
            if (now < SyncOwner.INTERVAL + lastCheck) {
                CoroutineScope(owner.job).launch { delayedCleanupTask(owner) }
            }
            return
        }
        if (code != 536178) {
            return
        }
    }
    // Retry up to three times, then report the failure code.
    val source = owner.getState().getLicenses().get() as LicenseStateSource
    if (owner.delayStrategy < 3) {
        source.refresh()
        owner.delayStrategy++
    } else {
        source.updateLicense(LicenseInfo(32423))
    }
}
