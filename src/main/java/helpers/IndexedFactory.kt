package helpers

import ads.AppOpenAdUnitId
import ads.inline.InlineAdUnitId
import settings.Settings

/**
 * Builds one of the ad unit ids of [app.providers.SingletonServiceProvider], selected by [kind]
 * (kinds 5-10, laid out as [app.providers.LazyServiceFactory]'s 0-3: the full-screen id first,
 * then the app-open id, then inline ids).
 */
class IndexedFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            5 -> Settings("JhEStPS")
            6 -> AppOpenAdUnitId("JhEStPS")
            else -> InlineAdUnitId("JhEStPS")
        }
}
