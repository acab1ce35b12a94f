package app.ads

import kotlinx.coroutines.flow.Flow

/**
 * Owner of the Mobile Ads start-up: [statusSource] tells whether this device is to be registered as
 * a test device, and [state] records how far the SDK's initialisation has come.
 */
class AdsManager(val statusSource: AdsStatusSource) {
    var state: ManagerState = ManagerState.Uninitialized
}

/** How far the Mobile Ads SDK's initialisation has come. */
enum class ManagerState {
    Uninitialized,
    Initialized,
}

/** Whether this device is registered as a test device; null until that is known. */
interface AdsStatusSource {
    fun statusFlow(): Flow<Boolean?>
}
