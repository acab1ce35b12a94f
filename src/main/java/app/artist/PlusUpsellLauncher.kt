package app.artist

import app.license2.LicenseRepositoryImpl
import app.plus.PlusTier
import tracking.LicenseBasic
import tracking.LicenseFree
import tracking.LicenseUnlimited

class PlusUpsellLauncher(
    val registry: ScreenRegistry,
    val fallbackPlan: PlusTier,
    val showDialog: Boolean
) : () -> Unit {
    /**
     * Maps the current license to the paywall plan; a free license uses fallbackPlan. The cast
     * fails unless subscriptionStatus is a LicenseRepositoryImpl.
     */
    override operator fun invoke() {
        val provider = registry.subscriptionStatus as LicenseRepositoryImpl
        // Reads the flow's current value once, so a later license change does not affect this
        // launch.
        val licenseState = provider.getLicenseStateFlow().value
        val plan = when (licenseState) {
            LicenseBasic -> PlusTier.PlusBasic
            LicenseUnlimited -> PlusTier.PlusUnlimited
            LicenseFree -> fallbackPlan
        }
        val paywall = registry.paywallLauncher
        paywall.show(showDialog, plan = plan)
    }
}
