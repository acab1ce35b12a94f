package app.artist

import app.errors.PrivacyMessagingSetup
import com.google.android.ump.UserMessagingPlatform

/**
 * Initializer of a lazy value, picked by [kind]; [owner] is the object the value belongs to.
 * Kind 22 is the consent information of [PrivacyMessagingSetup]'s context.
 */
class LazyInitializer(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> UserMessagingPlatform.getConsentInformation((owner as PrivacyMessagingSetup).context)
    }
}
