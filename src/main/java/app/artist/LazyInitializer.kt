package app.artist

import app.errors.PrivacyMessagingSetup
import app.explore.ExploreHeaderPresenter
import app.paging.PagingController
import com.google.android.ump.UserMessagingPlatform

/**
 * Initializer of a lazy value of [owner], picked by [kind]: 11 the explore header's
 * [PagingController] over its settings (paged by their batch size), 22 (PrivacyMessagingSetup's
 * helper) the consent information of the setup's context.
 */
class LazyInitializer(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            11 -> PagingController((owner as ExploreHeaderPresenter).navigator)
            else -> UserMessagingPlatform.getConsentInformation((owner as PrivacyMessagingSetup).context)
        }
}
