package display

import kotlinx.coroutines.flow.StateFlow

/** The display's refresh rate, current and supported, in hertz. */
interface RefreshRateSource {

    /** The current refresh rate, re-read on each call. */
    fun refreshRateFlow(): StateFlow<Double>

    /** Every rate the display's modes support, lowest first. */
    val supportedRefreshRatesHz: List<Double>
}
