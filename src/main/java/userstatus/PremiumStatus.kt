package userstatus

import licensing.LicenseStateType

/** Whether the user's licence is active, which opens the full-resolution downloads. */
fun LicenseStateType.isPremium(): Boolean = this == LicenseStateType.Active
