/*
 * Resolves the device's country as a Language using the TelephonyManager held lazily in Storage.
 * It asks for the SIM's ISO country code first and the network's second. The constructor runs
 * detectCountry once, so the lazy telephony lookup happens as soon as the object is built.
 */
package app.device;

import android.telephony.TelephonyManager;
import app.locale.Language;
import app.storage.Storage;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CountryDetector {

    public final Storage contextProvider;

    public CountryDetector(Storage contextProvider) {
        this.contextProvider = contextProvider;
        MutableStateFlow countryHolder = StateFlowKt.MutableStateFlow(null);
        MutableStateFlow deviceIdHolder = StateFlowKt.MutableStateFlow(null);
        countryHolder.setValue(detectCountry());
        deviceIdHolder.setValue(null);
    }

    /**
     * Returns null when neither source gives a code that Language.findLanguageByIso recognizes. A
     * SIM code that maps to no Language also falls through to the network check.
     */
    public final Language detectCountry() {
        Lazy telephonyManager$delegate = this.contextProvider.telephonyLazy;
        Language simCountry = null;
        String simIso = null;
        // Any exception from resolving the lazy manager or from the telephony call is swallowed
        // and treated as no SIM code.
        try {
            simIso = ((TelephonyManager) telephonyManager$delegate.getValue()).getSimCountryIso();
        } catch (Exception e) {
        }
        if (simIso != null) {
            Language found = Language.findLanguageByIso(simIso);
            simCountry = found;
        }
        if (simCountry != null) {
            return simCountry;
        }
        // Falls back to the network country when the SIM gives none.
        String networkIso = null;
        try {
            networkIso = ((TelephonyManager) telephonyManager$delegate.getValue()).getNetworkCountryIso();
        } catch (Exception e) {
        }
        if (networkIso != null) {
            Language found = Language.findLanguageByIso(networkIso);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
