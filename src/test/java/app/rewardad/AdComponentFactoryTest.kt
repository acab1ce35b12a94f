/*
 * Reads the house-ad list that AdComponentFactory, built with both constructor arguments null,
 * exposes through settingFlow, then checks the count and each field of the first entry.
 */
package app.rewardad

import app.image.UrlVideo
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.seconds

class AdComponentFactoryTest {
    @Test
    fun theFactoryOffersTheSixHouseAdsWithTheirMediaAndWatchTimes() {
        // settingFlow's value is not typed as this list, so the cast is unchecked and a wrong
        // element type would only fail when an element is read.
        @Suppress("UNCHECKED_CAST")
        val ads = AdComponentFactory(null, null).settingFlow.value as List<RewardAdInternalSpec>

        assertEquals(6, ads.size)
        val first = ads.first()
        assertEquals("ad~ridge~host", first.id.name)
        assertEquals(UrlVideo("https://media.example/static/ad/ad~ridge~host-720p.mp4", null, null), first.mediaImageModel)
        assertEquals("https://brand-one.example/?utm_source=panels&utm_medium=app&utm_id=HOST20", first.callToActionUrl)
        assertEquals(17.seconds, first.minimumWatchDuration)
        assertEquals("Learn more", first.callToAction)
    }
}
