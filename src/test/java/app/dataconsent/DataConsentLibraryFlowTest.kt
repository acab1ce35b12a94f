/*
 * Checks that a list emitted by a LibraryState, passed through ArtistLibrary and then the
 * KindSwitchFlow and SignInFlow wrappers, reaches the end of the chain unchanged.
 */
package app.dataconsent

import app.flow8.remix
import app.library.LibraryState
import app.purchase.KindSwitchFlow
import app.signin.SignInFlow
import app.transform.ArtistLibrary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class DataConsentLibraryFlowTest {

    @Test
    fun theScreensLibraryFlowEmitsTheLibrarysWallpapers() = runTest {
        val wallpapers = listOf(remix("a1"), remix("a2"))
        // backgroundScope is cancelled when runTest finishes, so any collection ArtistLibrary
        // starts in it needs no manual stop.
        val library = ArtistLibrary(
            object : LibraryState { override val changes: Flow<Any?> = flowOf(wallpapers) },
            backgroundScope,
        )
        // The view model's chain: ProfileMapper mode 17 wraps the list, SignInFlow kind 1 reads it back.
        val items = SignInFlow(KindSwitchFlow(library.changes, 7), 1)

        // Empty lists emitted before the wallpapers are skipped rather than failing the
        // comparison.
        assertEquals(wallpapers, items.first { it != emptyList<Any?>() })
    }
}
