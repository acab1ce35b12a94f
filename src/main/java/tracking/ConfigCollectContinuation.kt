/*
 * Collects license info from the tracker's license source while the scope lives and passes each
 * value to tracker.update. For three listed license states, it first stores a prefixed string in
 * the state source.
 */
package tracking

import app.license.LicenseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ConfigCollectContinuation(private val tracker: Tracker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.licenseSource.get().collectorFlow().collect(object : FlowCollector<LicenseInfo> {
            override suspend fun emit(value: LicenseInfo) {
                // Only these ids are also written to the prefixed state
                if (listOf(4645, 711231, 32423).contains(value.licenseState)) {
                    // Uses the same "<prefix>.<id>" form that PrefixedIdCollector parses back into
                    // an id.
                    tracker.stateSource.get().currentState().value = "${tracker.appPrefs.prefix()}.${value.licenseState}"
                }
                tracker.update(value)
            }
        })
    }
}
