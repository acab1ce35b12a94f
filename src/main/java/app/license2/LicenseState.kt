/*
 * Snapshot of a license state type with three id lists, compared by identity.
 */
package app.license2

import app.content.id.Id as ContentId
import licensing.LicenseStateType

class LicenseState(
	val licenseStateType: LicenseStateType,
	val activeLicenses: List<ContentId>,
	val expiredLicenses: List<ContentId>,
	val pendingLicenses: List<ContentId>
)
