package app.device

import android.telephony.TelephonyManager
import app.storage.Storage

/**
 * The device's country code as the telephony service reports it: the SIM's, or the network's
 * when the SIM gives none (the lookup [CountryDetector] makes, without mapping the code to a
 * language); null when neither gives one.
 */
class CountryProvider(private val storage: Storage) {
    fun getCountryCode(): String? {
        val telephony = storage.telephonyLazy.value as TelephonyManager
        // A failing lookup counts as no code, as in CountryDetector.
        val simIso = try {
            telephony.simCountryIso
        } catch (e: Exception) {
            null
        }
        if (!simIso.isNullOrEmpty()) return simIso
        val networkIso = try {
            telephony.networkCountryIso
        } catch (e: Exception) {
            null
        }
        return if (networkIso.isNullOrEmpty()) null else networkIso
    }
}
