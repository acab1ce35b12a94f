/*
 * Contract that exposes license state as a flow, with refresh and explicit update calls.
 */
package app.license;

import kotlinx.coroutines.flow.StateFlow;

public interface LicenseStateSource {
    StateFlow licenseFlow();

    void refresh();

    void updateLicense(LicenseInfo info);
}
