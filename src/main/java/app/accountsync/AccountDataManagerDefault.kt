package app.accountsync

import app.device.CountryProvider
import telmeto.devicerecord.DeviceRecord
import telmeto.devicerecord.DeviceRecordUpdater
import kotlinx.coroutines.flow.FlowCollector
import app.holder.Holder
import app.locale.LocaleLanguages as DeviceLanguageProvider
import account.MessagingTokenStore as DeviceInfo
import app.settings7.Logger
import app.ui.screen.ScreenComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.TimeZone

/**
 * Uploads the time zone, the device languages, the country code and the
 * device records of the current device to the account repository.
 */
class AccountDataManagerDefault(
    private val combinedRepository: ExtendedRepository,
    private val repository: Repository,
    holder: Holder,
    private val countryProvider: CountryProvider,
    private val deviceRecordUpdater: DeviceRecordUpdater,
    private val languageProvider: DeviceLanguageProvider,
    private val tokenStore: DeviceInfo,
    scope: CoroutineScope,
) : ConfigProvider {

    /**
     * Conflated so senders never suspend while no collector is draining it.
     */
    private val configChangedChannel =
        Channel<Unit>(Channel.CONFLATED)

    init {
        // Starts collecting when the manager is constructed, so the given scope must already be
        // active.
        ScreenComposables.launchCollect(
            tokenStore.tokenFlow().startFirstNonNull(including = false),
            scope,
            FlowCollector { configChangedChannel.send(Unit) },
        )
    }

    suspend fun handleUpdate() {
        // trigger refresh-cycle on the primary repository:
        val primary =
            (combinedRepository as AccountDataRepositoryCombined).primaryRepository
        primary.refresh()
    }

    suspend fun syncAccountData() {

        val timezone = TimeZone.getDefault().id
        // SIM country code, or the network country code when the SIM has none
        val simCountryCode =
            countryProvider.getCountryCode()
        val languages = languageProvider.languages()

        val token = tokenStore.tokenFlow().first()
        // Records are upserted for the first emitted state value; this suspends until the state
        // flow has a value.
        val deviceRecords = deviceRecordUpdater.upsertDeviceRecord(token)

        // upload data:
        if (deviceRecords == null) {
            repository.save(
                timeZone = timezone,
                languages = languages ?: emptyList(),
                countryCodes = listOf(simCountryCode ?: ""),
            )
            // Without device records the save call leaves deviceRecords at its default instead of
            // sending an empty string.
            return
        }
        repository.save(
            timeZone = timezone,
            languages = languages ?: emptyList(),
            countryCodes = listOf(simCountryCode ?: ""),
            deviceRecords = if (deviceRecords.isEmpty()) ""
            else Json.encodeToString(ListSerializer(DeviceRecord.serializer()), deviceRecords),
        )

    }

    companion object {
        private val LOGGER = Logger(6, "[FirebaseSync] AccountDataManagerDefault", false)
    }
}
