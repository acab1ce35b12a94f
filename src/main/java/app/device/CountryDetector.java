package app.device;

import action.resource.PlatformHelper;
import android.telephony.TelephonyManager;
import app.country.CountryCode;
import app.storage.Storage;
import kotlin.Lazy;

/**
 * Picks a country for the device, trying the SIM first and the network second, and gives null when
 * neither yields a known code.
 */
public final class CountryDetector {

    public final Storage contextProvider;

    public CountryDetector(Storage contextProvider) {
        this.contextProvider = contextProvider;
        // Both holders start empty; only the country one is then filled, and the device id holder
        // is set to null.
        app.flow12.D0_2 countryHolder = ij.q0_2.c(null);
        app.flow12.D0_2 deviceIdHolder = ij.q0_2.c(null);
        countryHolder.j(detectCountry());
        deviceIdHolder.j(null);
    }

    public final CountryCode detectCountry() {
        Lazy telephonyManager$delegate = this.contextProvider.telephonyLazy;
        CountryCode simCountry = null;
        String simIso = null;
        // A failing telephony lookup is swallowed, so the code falls through to the next source
        // instead of throwing.
        try {
            simIso = ((TelephonyManager) telephonyManager$delegate.getValue()).getSimCountryIso();
        } catch (Exception e) {
        }
        if (simIso != null) {
            CountryCode found = PlatformHelper.findLanguageByIso(simIso);
            simCountry = found;
        }
        // A SIM code that maps to no known country counts as missing and also triggers the network
        // fallback.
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
            CountryCode found = PlatformHelper.findLanguageByIso(networkIso);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
