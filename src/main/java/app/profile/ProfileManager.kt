package app.profile

import app.flow.session.ConnectivityMonitor
import kotlinx.coroutines.CoroutineScope

/** The profile manager the DI builds (CoreSingleDefinitions kind 12) over the profile store and the network monitor. */
class ProfileManager(val store: ProfileStore, val connectivityMonitor: ConnectivityMonitor, val scope: CoroutineScope)
