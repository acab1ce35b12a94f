/*
 * Builds a ProfileViewModel over a Google sign-in completed through UserProfileSyncer and over a
 * download source whose status flow emits one DownloadProgress. The test then checks that the last
 * state the view model emits carries that account and that progress. Most other arguments come
 * from unused() or from fixed flows. Everything runs on an unconfined scope whose job tearDown
 * cancels.
 */
package app.profile

import testing.systemThemeState
import account.AuthProvider
import account.UserProfileSyncer
import android.os.Looper
import app.adapt.SignInController
import app.adapt.SignedInAccount
import app.artist.AnalyticsTracker
import app.artwork.ProfileImageManager
import app.auth.AccountProviderMethod
import app.auth.Google
import app.billing.sku.LoaderConfig
import app.download.DownloadProgress
import app.download.DownloadState
import app.download.DownloadStatus
import app.download4.DownloadRepository
import app.flow8.ArtistRepositoryTest
import app.googleauth.GoogleAuthData
import app.image.stream.FadeColors
import app.result2.SuccessOutcome
import async.TaskScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.QuietScreenPresenter
import testing.answering
import testing.defaultVideoAds
import testing.licenceRepository
import testing.unused
import wallpaper.download.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    /**
     * The Job lets tearDown cancel the collector launched in the test along with anything the view
     * model started in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()


    @Test
    fun theProfileStateShowsTheSignedInAccountAndTheDownloadUnderWay() {
        val google = Google(GoogleAuthData("id-token", name = "Ann", photoUrl = null))
        val syncer = UserProfileSyncer(
            SignInController(), mapOf(AccountProviderMethod.GOOGLE to AuthProvider { SuccessOutcome(google) }), scope,
        )
        // runBlocking waits for signIn to finish, so the syncer already holds the Google account
        // before the view model reads it.
        runBlocking { syncer.signIn(AccountProviderMethod.GOOGLE) }
        // The only value the download status flow emits; the assertion compares the state's
        // download to it by equality.
        val downloading = DownloadProgress(0.5f, 1, 2)
        val downloads = DownloadRepository(
            ResourceProvider(object : DownloadStatus { override val statusFlow: Flow<DownloadState> = flowOf(downloading) }),
            unused(), unused(), TaskScope(Dispatchers.Unconfined),
        )
        val context = RuntimeEnvironment.getApplication()
        val theme = systemThemeState(context, scope)
        val viewModel = ProfileViewModel(
            QuietScreenPresenter(), ArtistRepositoryTest().repository(scope), syncer,
            object : ProfileImageManager { override fun getState(): StateFlow<Any?> = MutableStateFlow(null) },
            unused(), downloads, unused(), LoaderConfig(licenceRepository(MutableStateFlow(LicenseStateType.Inactive), scope), scope),
            FadeColors(theme, scope),
            AnalyticsTracker(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.Unconfined),
            unused(), answering("observe" to MutableStateFlow(null)), defaultVideoAds(scope),
        )

        val states = mutableListOf<Any?>()
        // Every emitted state is kept, so the assertion can read the one that came after all
        // sources had reported.
        scope.launch { viewModel.flow().collect { states += it } }
        // Idling the main looper runs work posted to the main thread, so the states that depend on
        // it reach `states` before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if the last emission is not a ProfileCuratorState.
        val state = states.last() as ProfileCuratorState
        // The account wraps the same GoogleAuthData that the sign-in provider returned.
        assertEquals(SignedInAccount(google.googleAuthData), state.account)
        assertEquals(downloading, state.download)
    }
}
