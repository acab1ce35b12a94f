/*
 * Reacts to values from one of several activity flows, chosen by kind. Kind 0 logs display
 * features and rebuilds the visible window frame from the window size and system bar heights. Kind
 * 1 opens the sign-in intent, and kind 2 opens an image-only media picker. Every other kind
 * finishes the activity.
 */
package app.di2

import telmeto.activity.MainActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.window.layout.WindowLayoutInfo
import app.settings7.i
import app.ui.windowing.WindowMetricsProvider
import app.ui3.ActivityLifecycleObserver
import app.signin.SignInHandler
import androidx.compose.ui.unit.Dp
import app.auth.AnalyticsEvent as AuthEvent
import kotlinx.coroutines.flow.FlowCollector

class ActivityEventCollector(
    private val activity: MainActivity,
    // Selects which of the activity's flows this collector handles
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Window layout changes
            0 -> {
                (value as WindowLayoutInfo).displayFeatures.forEach { item ->
                    MainActivity.log.i { "Display feature: $item" }
                }
                // Throws ClassCastException if preferences does not hold a WindowMetricsProvider.
                val navigationProvider = activity.preferences.value as WindowMetricsProvider
                val (sizeWidth, sizeHeight) = navigationProvider.windowSize
                val visibleStateFlow = navigationProvider.windowSizeLazy.value
                val statusBarHeight = navigationProvider.getStatusBarHeight()
                val navBarHeight = navigationProvider.getNavigationBarHeight()
                visibleStateFlow.value = navigationProvider.createWindowFrame(
                    Dp(statusBarHeight),
                    Dp(navBarHeight),
                    sizeWidth,
                    sizeHeight
                )
                // Visibility is raised only after the new frame has been stored.
                navigationProvider.visibleState.value = true
            }

            // Auth navigation
            1 -> {
                // Any other auth event is ignored.
                if (value == AuthEvent.NavigateToGoogleSignIn) {
                    val repo = activity.collectionRepository.value as SignInHandler
                    // The sign-in result comes back through onActivityResult with request code
                    // 101.
                    activity.startActivityForResult(repo.signInIntent, 101)
                }
            }

            // Image pick request
            2 -> {
                // A null value means no pick is pending, so nothing is launched.
                val requestCode = value as Int?
                if (requestCode != null) {
                    // The picker result carries only the chosen Uri, so the request code is stored
                    // on the activity before launch.
                    activity.pendingRequestCode = requestCode
                    val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                    val request = PickVisualMediaRequest(mediaType)
                    activity.resultLauncher.launch(request)
                }
            }

            // Finish request
            else -> {
                // Finishes only when the observer's tracked activity is this same instance; a null
                // or different one leaves it running.
                if ((activity.lifecycleRegistry.value as ActivityLifecycleObserver).activity?.activity == activity) {
                    MainActivity.log.i { "Finishing activity" }
                    activity.finish()
                }
            }
        }
    }
}
