package app.license;

import app.flow12.SettingFlow;

/**
 * Source of the license state: a flow to observe, a refresh, and a way to store a new value.
 */
public interface LicenseStateSource {
    SettingFlow licenseFlow();

    void refresh();

    void updateLicense(LicenseInfo info);
}
