package tracking

import app.license.LicenseInfo
import kotlinx.coroutines.flow.FlowCollector

class PrefixedIdCollector(private val tracker: Tracker) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Stored values have the form "<prefix>.<id>"; any other value maps to -1
        val flagId = if (value.startsWith(tracker.appPrefs.prefix()))
            // Skips the prefix plus one separator character; "p.12" with prefix "p" gives 12, and
            // a non-numeric tail throws NumberFormatException.
            value.substring(tracker.appPrefs.prefix().length+1).toInt()
        else
            -1
        // Every emitted value triggers an update, including -1 for unprefixed ones.
        tracker.update(LicenseInfo(flagId))
    }
}
