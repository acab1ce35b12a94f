package app.licenses

/**
 * The open-source licences the app lists: [primary] holds the libraries the app is built on,
 * [additional] the SDKs it bundles besides. The tree names the two lists only; their entries are the
 * libraries this build uses.
 */
object LicenseCatalog {
    private const val APACHE_2 = "https://www.apache.org/licenses/LICENSE-2.0"

    val primary: List<OssLicense> = listOf(
        OssLicense("Kotlin", "Apache-2.0", APACHE_2),
        OssLicense("kotlinx.coroutines", "Apache-2.0", APACHE_2),
        OssLicense("kotlinx.serialization", "Apache-2.0", APACHE_2),
        OssLicense("AndroidX and Jetpack Compose", "Apache-2.0", APACHE_2),
        OssLicense("Koin", "Apache-2.0", APACHE_2),
        OssLicense("Ktor", "Apache-2.0", APACHE_2),
        OssLicense("OkHttp", "Apache-2.0", APACHE_2),
        OssLicense("Coil", "Apache-2.0", APACHE_2),
    )

    val additional: List<OssLicense> = listOf(
        OssLicense("Firebase Android SDK", "Apache-2.0", APACHE_2),
        OssLicense("RevenueCat Purchases", "MIT", "https://opensource.org/licenses/MIT"),
    )
}
