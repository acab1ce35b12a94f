package app.artist

import app.errors.PrivacyMessagingSetup
import com.google.android.ump.UserMessagingPlatform

/**
 * Initializer of a lazy value of [owner], picked by [kind]. The one kind the app builds is 22
 * (PrivacyMessagingSetup's helper): the consent information of the setup's context.
 */
class LazyInitializer(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        UserMessagingPlatform.getConsentInformation((owner as PrivacyMessagingSetup).context)
}
