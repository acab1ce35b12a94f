package consent

import com.google.android.ump.ConsentRequestParameters

/**
 * The consent request MainActivity hands to `PrivacyMessagingSetup.requestConsentInfoUpdate`,
 * made in the compiled form of a kinded lambda class (`ConsentParams(12)`): invoked, it gives the
 * SDK's request parameters. Kind 12, the only one the app makes, is a plain request (no under-age
 * tag).
 */
class ConsentParams(val kind: Int) : () -> ConsentRequestParameters {
    override fun invoke(): ConsentRequestParameters = ConsentRequestParameters.Builder().build()
}
