package tracking

/**
 * The user's licence tier: free, or one of the two paid Plus tiers (`PlusUpsellLauncher` maps each
 * to a paywall plan; a free licence is the only one that is not active).
 */
sealed interface LicenseStateType

object LicenseFree : LicenseStateType

object LicenseBasic : LicenseStateType

object LicenseUnlimited : LicenseStateType
