package app.licenses

/**
 * The open-source licences the app lists, as [attributionsProvider] hands them out (the DI's provider
 * of the catalogue's licences, sorted by name).
 */
class LicenseSource(private val attributionsProvider: () -> Any?) {

    @Suppress("UNCHECKED_CAST")
    fun licenses(): List<OssLicense> = attributionsProvider() as List<OssLicense>
}
