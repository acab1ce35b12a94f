package app.licenses

/**
 * Value record of a name with its license type and license URL, compared by content.
 */
data class OssLicense(val name: String, val licenseType: String, val licenseUrl: String)
