/*
 * Receives the initialization status passed to it, reads each adapter's state, latency and
 * description, then marks the owning AdsManager as Initialized.
 */
package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import kotlin.time.TimeMark

class AdapterStatusHandler(val context: AdsManager,
    val startTime: TimeMark)
{
    fun handleAdapterStatuses(status: InitializationStatus)
    {
        // read each adapter's status
        val statusMap = status.adapterStatusMap
        // A null status value in the map throws at value!! before the state is set.
        for ((name, value) in statusMap)
        {
            // value
            val adapterStatus = value!!
            val state = adapterStatus.initializationState
            val latency = adapterStatus.latency
            val description = adapterStatus.description
        }

        // state
        context.state = ManagerState.Initialized
    }
}
