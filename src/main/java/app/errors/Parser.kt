package app.errors

import com.google.android.ump.ConsentInformation

/**
 * The app's privacy-messaging (consent) manager as the DI hands it out: what it gives its
 * callers is the SDK's consent information, read for whether ads may be requested.
 */
interface Parser {
    val consentInformation: ConsentInformation
}
