/*
 * Drives LicenseRepositoryImpl with in-memory flows for the licence state, the reward-ad
 * entitlements, the owned and granted ids, and the product catalogue. Each check reads the first
 * licence value emitted for an id. The test changes the mutable flows between reads to show which
 * source unlocks an id. An active or pending licence state comes back as is. Otherwise an id is
 * active when it is owned, when it is a free remix in a catalogue list, or when the reward text
 * names it. validateId rejects category ids.
 */
package app.license2

import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.Id
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.license.LicenseInfo
import app.wallpaper6.remix
import catalog.ProductCatalog
import entitlements.EntitlementProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import licenseflow.LicenseFlowSource
import licensing.LicenseStateStore
import licensing.LicenseStateType
import org.junit.Assert.assertEquals
import org.junit.Test

class LicenseRepositoryImplTest {
    /**
     * Licence state shared by both of the store's flows; the test sets it to change what the
     * repository sees.
     */
    private val state = MutableStateFlow(LicenseStateType.Inactive)
    /**
     * Reward-ad entitlement text. While it is empty, it unlocks nothing.
     */
    private val rewarded = MutableStateFlow("")

    private val store = object : LicenseStateStore {
        override val licenseStateType: StateFlow<LicenseStateType> = state
        // licenseFlow returns the same flow as licenseStateType.
        override fun licenseFlow(): StateFlow<*> = state
        override fun refresh() {}
        override fun updateLicense(info: LicenseInfo) {}
    }
    private val entitlements = object : EntitlementProvider {
        override fun entitlements(): Flow<*> = rewarded
    }
    private val owned = object : LicenseFlowSource {
        override val ownedItems: Flow<List<Id>> = MutableStateFlow(listOf(RemixId("owned")))
        override val grantedItems: Flow<List<Id>> = MutableStateFlow(emptyList())
    }
    /**
     * A remix built field by field and held in the catalogue beside remix("free"); the test shows
     * that it stays locked.
     */
    private val paid = WallpaperRemixParallax(
        RemixId("paid"), "paid", "Set", ArtistId("a1"), CategoryId("c1"), false, false,
        TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
        emptyList(), false, false,
    )
    private val catalog = object : ProductCatalog {
        override val packs: Flow<*> = MutableStateFlow(listOf(remix("free"), paid))
        override val coupons: Flow<*> = MutableStateFlow(emptyList<WallpaperRemixParallax>())
    }

    /**
     * Each read builds a new repository on its own Unconfined scope and takes the first emission.
     * It cancels the scope in finally, so nothing the repository launched outlives the read, even
     * if first() throws.
     */
    private fun licenseOf(id: Id): Any? = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            LicenseRepositoryImpl(store, entitlements, owned, catalog, scope).observeLicense(id).first()
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun anIdIsUnlockedOnlyByAnActiveLicenceOrAListHoldingIt() {
        assertEquals(LicenseStateType.Inactive, licenseOf(RemixId("locked")))
        assertEquals(LicenseStateType.Active, licenseOf(RemixId("owned")))
        // The catalogue's lists unlock their free remixes only.
        assertEquals(LicenseStateType.Active, licenseOf(RemixId("free")))
        // paid is in the catalogue list but stays Inactive.
        assertEquals(LicenseStateType.Inactive, licenseOf(RemixId("paid")))
        // The reward-ad state stores the ids it unlocked as text.
        rewarded.value = "id~r::locked"
        assertEquals(LicenseStateType.Active, licenseOf(RemixId("locked")))
        // Clearing the reward text leaves the licence state as the only source for the next
        // checks.
        rewarded.value = ""
        state.value = LicenseStateType.Pending
        // A Pending licence state is passed through for an id that nothing else unlocks.
        assertEquals(LicenseStateType.Pending, licenseOf(RemixId("locked")))
        state.value = LicenseStateType.Active
        assertEquals(LicenseStateType.Active, licenseOf(RemixId("locked")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun collectionAndDesignIdsAreRejected() {
        // A CategoryId is one of the id kinds that validateId rejects.
        LicenseRepositoryImpl.validateId(CategoryId("c"))
    }
}
