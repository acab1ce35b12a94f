package share

import app.navigation.ConfigUpdate
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The single-screen window's shared navigation state (`SingleScreenDependency`'s last kind):
 * [sharedFlow] carries the screen arguments the window is asked to show next, which its
 * navigation host ([navhost.NavigationHosts.NavHost]) follows.
 */
class ShareViewState {
    val sharedFlow = MutableSharedFlow<ConfigUpdate>(extraBufferCapacity = 1)
}
