/*
 * Contract for reading app settings: setting entries, setting state flows, display and version
 * names, and a batch size, plus refreshCache and initialize.
 */
package app.settings5;

import app.entry.SettingEntry;

import app.flow12.SettingStateFlow;

public interface SettingsSource {
    /**
     * Callers must handle values up to Integer.MAX_VALUE, which SettingsImpl returns when its
     * tertiary flow is false.
     */
    int getBatchSize();

    SettingEntry getColorBackground();

    SettingEntry getColorPrimary();

    SettingEntry getColorSecondary();

    SettingEntry getColorTertiary();

    SettingStateFlow getAccentFlow();

    SettingStateFlow getBorderFlow();

    SettingStateFlow getDarkFlow();

    String getDisplayName();

    SettingStateFlow getHighlightFlow();

    SettingStateFlow getOverlayFlow();

    SettingStateFlow getPrimaryFlow();

    SettingStateFlow getSecondaryFlow();

    SettingStateFlow getSurfaceFlow();

    SettingStateFlow getTertiaryFlow();

    String getVersionName();

    void refreshCache();

    /**
     * Readies the settings for reading; the root navigator calls it once, when it is built.
     */
    void initialize();
}
