/*
 * Builds ArtistRepository from the app's own store classes over an empty list-backed stream
 * source, not from fakes. It checks that both of its startup flows produce a non-null value.
 * artistState settles on an empty list because no artists exist, and combinedState only has to be
 * non-null. runTest's backgroundScope hosts the stores' coroutines and is cancelled when the test
 * ends.
 */
package app.flow8

import app.artist3.ArtistStateHolder
import app.artist3.ArtistStoreImpl
import app.collection.CollectionRepository
import app.download.WallpaperDownloader
import app.folder.FolderContentStore
import app.follow.FollowRepository
import app.identity.AppConfig
import app.library.LibraryStore
import app.membership.MembershipStore
import app.ordering.ListOrdering
import app.premium.LicensePremiumStatus
import app.reaction.ReactionStoreImpl
import app.remix.RemixFeedStore
import app.session.SessionRepositoryImpl
import app.session.SessionStoreImpl
import app.ui.helpers.Clock2
import app.wallpaper6.ListStreamSource
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import licensing.LicenseStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.licenceRepository

@RunWith(RobolectricTestRunner::class)
class ArtistRepositoryStartTest {
    @Test
    fun overTheAppsStoresTheReadyGatesInputsArriveWithNoArtists() = runTest {
        // The collection, session, remix and artist stores all take this one provider, so they
        // read the same empty stream.
        val provider = WallpaperFlowProvider(ListStreamSource(emptyList(), emptyList()), backgroundScope)
        val collections = CollectionRepository(provider)
        // The same ArtistStoreImpl fills two constructor slots of the repository, the ones that
        // take the artist store and the artist signals.
        val artists = ArtistStoreImpl(collections, ArtistStateHolder(provider.source, provider, backgroundScope), backgroundScope)
        val folders = FolderContentStore(provider.source)
        // The licence state is held at Inactive, and both trailing scope arguments are
        // backgroundScope.
        val repository = ArtistRepository(
            SessionRepositoryImpl(SessionStoreImpl(provider)), RemixFeedStore(provider, collections, backgroundScope), artists, artists, folders, AppConfig(),
            LibraryStore(), LicensePremiumStatus(licenceRepository(MutableStateFlow(LicenseStateType.Inactive), backgroundScope)),
            FollowRepository(), ReactionStoreImpl(), WallpaperDownloader(backgroundScope), ListOrdering(), MembershipStore(),
            Clock2, backgroundScope, backgroundScope,
        )

        // app.screen.StateBinder waits for both to be non-null.
        assertEquals(emptyList<Any?>(), repository.artistState.first { it != null })
        // first { it != null } suspends until a non-null value arrives, so a flow that never emits
        // keeps the test waiting until runTest times out instead of failing here.
        assertNotNull(repository.combinedState.first { it != null })
    }
}
