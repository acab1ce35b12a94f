package licensing

/**
 * The kind of licence the app holds: active, pending (bought, not yet confirmed) or inactive
 * (none).
 */
enum class LicenseStateType {
    Active,
    Pending,
    Inactive,
}
