/*
 * Reads the current values of a LicenseRepositoryImpl's StateFlows for one target id without
 * suspending, as the onStart step of observeLicense.
 */
package app.license2

import app.content.id.Id as ContentId
import licensing.LicenseStateStore
import licensing.LicenseStateType

class LicenseStateChecker(
    val repository: LicenseRepositoryImpl,
    val targetId: ContentId,
) {
    suspend fun emitLicense() {
        // 1) rawLicenseStatus
        val rawLicenseStatus = (repository.appState as LicenseStateStore).licenseStateType.value

        // 2) buySettingProducts
        val buySettingProducts = targetId in repository.purchasedProducts.value ||
                                 targetId in repository.settingProducts.value

        // 3) premiumPackages
        targetId in repository.licenseStatus.value

        // 4) buyPacks
        targetId in repository.purchasedPacks.value

        // 5) buyCoupons
        targetId in repository.purchasedCoupons.value

        // 6) state classification
        if (rawLicenseStatus != LicenseStateType.Active && !buySettingProducts) {
            rawLicenseStatus == LicenseStateType.Pending
        }
    }
}
