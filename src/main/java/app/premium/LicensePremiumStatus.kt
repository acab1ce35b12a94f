package app.premium

import app.license2.LicenseRepository
import app.license2.LicenseRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import licensing.LicenseStateType

/** Premium is an active licence, as the licence repository ([LicenseRepositoryImpl]) holds it. */
class LicensePremiumStatus(val licenseRepository: LicenseRepository) : PremiumStatus {
    override fun status(): Flow<Boolean> =
        (licenseRepository as LicenseRepositoryImpl).getLicenseStateFlow().map { it == LicenseStateType.Active }
}
