package app.util

import app.rewardad.process.ProcessInfo

/** Guards what only the app's main process may use. */
object ProcessGuard {
    /** Fails when this runs outside the main process; [tag] names what is guarded. */
    fun check(processInfo: ProcessInfo, tag: String) {
        check(processInfo.isDefaultProcess()) { "$tag is used in process ${processInfo.processName}" }
    }
}
