package proto

import app.logging.CrashTracker

/**
 * Holds the crash tracker chosen at startup; null until one is set.
 */
object CrashTrackerHolder {
    @JvmStatic
    var crashTracker: CrashTracker? = null
}
