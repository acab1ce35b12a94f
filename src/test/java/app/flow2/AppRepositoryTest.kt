/*
 * Builds an AppRepository over Network2 and AppInfo, using empty SessionStore and CacheStore
 * implementations. It checks that features holds five ArtistItems, each pairing a style category
 * singleton with its label: 3D, Abstract, Pattern, Photography and Illustration. The list is
 * compared as a whole, so the order of the items matters as much as their content.
 */
package app.flow2

import app.di.LazyContextHolder
import app.model.AbstractCategory
import app.model.ArtistItem
import app.model.IllustrationCategory
import app.model.PatternCategory
import app.model.PhotographyCategory
import app.model.ThreeDCategory
import app.pkginfo.AccountManager
import app.resolution.AppInfo
import app.resolution.Network2
import app.resolution.SessionStore
import app.rewardad.video.CacheStore
import app.strings.DefaultLanguageHolder
import app.timer.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    @Test
    fun featuresAreTheFiveStyleCategoriesWithTheirLocalizedNames() {
        val context = RuntimeEnvironment.getApplication()
        // The empty SessionStore object relies on the interface's default members. Robolectric
        // supplies the application context.
        val appInfo = AppInfo(AccountManager(context), object : SessionStore {}, ApiClient(LazyContextHolder(context)))
        val repository = AppRepository(Network2(DefaultLanguageHolder(), appInfo, object : CacheStore {}))
        assertEquals(
            listOf(
                ArtistItem(ThreeDCategory.INSTANCE, "3D"),
                ArtistItem(AbstractCategory.INSTANCE, "Abstract"),
                ArtistItem(PatternCategory.INSTANCE, "Pattern"),
                ArtistItem(PhotographyCategory.INSTANCE, "Photography"),
                ArtistItem(IllustrationCategory.INSTANCE, "Illustration"),
            ),
            repository.features,
        )
    }
}
