/*
 * Opens the premium paywall with a plan chosen from the current license state. Active or pending
 * licenses pass no plan, and an inactive one passes the fallback tier.
 */
package app.artist

import app.license2.LicenseRepositoryImpl
import app.exhibit.PremiumOptions
import app.plus.PlusTier
import licensing.LicenseStateType

class PlusUpsellLauncher(
    val registry: ScreenRegistry,
    val fallbackPlan: PlusTier,
    val showDialog: Boolean
) : () -> Unit {
    override operator fun invoke() {
        val provider = registry.subscriptionStatus as LicenseRepositoryImpl
        // Takes the flow's current value once, without collecting it.
        val licenseState = provider.getLicenseStateFlow().value
        val plan = when (licenseState) {
            LicenseStateType.Active, LicenseStateType.Pending -> null
            LicenseStateType.Inactive -> fallbackPlan
        }
        val paywall = registry.paywallLauncher
        paywall.openPremium(showDialog, false, PremiumOptions(plan))
    }
}
