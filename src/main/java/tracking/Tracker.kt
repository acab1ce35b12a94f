package tracking

import app.device.DeviceIdSource
import app.provider.LazyProvider
import app.ui.helpers.Clock2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app's event tracker, as the DI builds it (SingleDefinition 9): the data and UI scopes'
 * providers, the debug device id, the clock and the debug IO dispatcher; the root navigator only
 * takes it.
 */
class Tracker(
    val dataScope: LazyProvider,
    val uiScope: LazyProvider,
    val debugDeviceId: DeviceIdSource,
    val clock: Clock2,
    val debugIoDispatcher: CoroutineDispatcher,
)
