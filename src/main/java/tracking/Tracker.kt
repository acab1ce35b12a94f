package tracking

import app.account.AccountConfigSource
import app.device.DeviceIdSource
import app.license.LicenseInfo
import app.provider.LazyProvider
import app.remotesettings.RemoteSettingsSource
import app.ui.helpers.Clock2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The app's event tracker, as the DI builds it (SingleDefinition 9): the data and UI scopes'
 * providers, the debug device id, the clock and the debug IO dispatcher; the root navigator only
 * takes it.
 *
 * It mirrors the licence: the first provider hands out the licence source (the DI's lazy kind 6,
 * its [AccountConfigSource]), the second the stored state (lazy kind 7, its
 * [RemoteSettingsSource]), and the device id is the prefix of what is stored there.
 * [ConfigCollectContinuation] writes each definite licence to the stored state and
 * [PrefixedIdCollector] reads the stored state back, both on the debug IO dispatcher from the
 * start; each licence they see is the tracked [license]. The tracked licence grants nothing.
 */
class Tracker(
    val dataScope: LazyProvider,
    val uiScope: LazyProvider,
    val debugDeviceId: DeviceIdSource,
    val clock: Clock2,
    val debugIoDispatcher: CoroutineDispatcher,
) {
    val licenseSource = Source<AccountConfigSource>(dataScope)

    val stateSource = Source<RemoteSettingsSource>(uiScope)

    val appPrefs = AppPrefs(debugDeviceId)

    private val tracked = MutableStateFlow<LicenseInfo?>(null)

    /** The licence last tracked, null before the first. */
    val license: StateFlow<LicenseInfo?> = tracked.asStateFlow()

    init {
        val scope = CoroutineScope(SupervisorJob() + debugIoDispatcher)
        scope.launch(block = ConfigCollectContinuation(this))
        scope.launch { stateSource.get().currentState().map { it as String }.collect(PrefixedIdCollector(this@Tracker)) }
    }

    fun update(info: LicenseInfo) {
        tracked.value = info
    }

    /** A lazy provider's value as the type it hands out. */
    class Source<T>(private val provider: LazyProvider) {
        @Suppress("UNCHECKED_CAST")
        fun get(): T = provider.get() as T
    }

    /** The prefix of the stored licence state: this device's id. */
    class AppPrefs(private val deviceIds: DeviceIdSource) {
        fun prefix(): String = deviceIds.deviceId
    }
}
