package collection

import licensing.LicenseStateType

/**
 * Which licence states the subscription-expired screen reacts to (`app.flow10.StateCollector` kind 0,
 * over the licence repository's state flow): an active licence, the subscription being back.
 */
object EventMatcher {
    @JvmStatic
    fun matches(state: LicenseStateType): Boolean = state == LicenseStateType.Active
}
