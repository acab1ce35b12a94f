package tracking

import app.license.ConfigResultSink
import app.license.LicenseInfo
import app.provider.LazyProvider
import app.ui.helpers.Clock2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * The tracking client over the licence sink: its [events] are the licences the sink is handed as
 * they are worked out from the verified purchases (`ConfigFlowEmitter` kind 10), each marking the
 * time of the last check; [licenses] hands out the licence source on first use
 * (`app.di3.ProviderByKind` kind 18, the DI's `LicenseStateSource`).
 */
class ClientImpl(private val sink: ConfigResultSink, private val licenses: LazyProvider) : Client {

    @Volatile
    private var lastCheck = 0L

    override val events: Flow<LicenseInfo>
        get() = sink.license.filterNotNull().onEach { lastCheck = Clock2.currentTimestamp() }

    override fun getLicenses(): LazyProvider = licenses

    /** When the last licence arrived, in epoch milliseconds; 0 before the first. */
    override fun lastCheckMillis(): Long = lastCheck
}
