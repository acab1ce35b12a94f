/*
 * Implements the settings source by reading from two injected objects. Each entry or flow getter
 * returns one fixed field of the schema, viewed as a PreferenceStore. The two name getters run a
 * provider held in AppConfig on every call. Getter names and field names differ, so only these
 * method bodies decide which field each getter hands out. Nothing is cached, so callers always get
 * the live objects.
 */
package app.settings5;

import android.app.Application;

import app.context.AppHolder;

import app.flow12.SettingFlow;
import app.flow12.SettingStateFlow;

import app.identity.AppConfig;
import app.identity.PreferenceStore;
import app.identity.SettingsSchema;

import app.resource.ResourceRef;

import app.prefs.SettingEntry;

public final class SettingsImpl implements SettingsSource {
    /**
     * Must be a PreferenceStore at run time, because every getter casts it and would throw
     * ClassCastException otherwise.
     */
    public final SettingsSchema settings;
    public final AppConfig strings;

    public SettingsImpl(SettingsSchema settings, AppConfig strings, ResourceRef resourceRef) {
        this.settings = settings;
        this.strings = strings;
    }

    @Override
    public SettingEntry getColorPrimary() {
        return ((PreferenceStore) this.settings).cursorSetting;
    }

    @Override
    public SettingStateFlow getPrimaryFlow() {
        return ((PreferenceStore) this.settings).debugFlag;
    }

    @Override
    public SettingEntry getColorSecondary() {
        return ((PreferenceStore) this.settings).historySize;
    }

    @Override
    public SettingStateFlow getSecondaryFlow() {
        return ((PreferenceStore) this.settings).hintFlag;
    }

    @Override
    public SettingEntry getColorTertiary() {
        return ((PreferenceStore) this.settings).localeName;
    }

    @Override
    public SettingStateFlow getTertiaryFlow() {
        return ((PreferenceStore) this.settings).phoneFlag;
    }

    @Override
    public SettingStateFlow getBorderFlow() {
        return ((PreferenceStore) this.settings).logFlag;
    }

    @Override
    public String getDisplayName() {
        // The provider is invoked anew on each call and its result is cast to String, so a
        // non-String result throws.
        return (String) this.strings.displayNameHolder.provider.invoke();
    }

    @Override
    public SettingEntry getColorBackground() {
        return ((PreferenceStore) this.settings).cacheFlag;
    }

    @Override
    public SettingStateFlow getAccentFlow() {
        return ((PreferenceStore) this.settings).verboseFlag;
    }

    @Override
    public SettingStateFlow getDarkFlow() {
        return ((PreferenceStore) this.settings).fontFlag;
    }

    @Override
    public String getVersionName() {
        return (String) this.strings.versionNameHolder.provider.invoke();
    }

    @Override
    public void refreshCache() {
        Application application = AppHolder.application;
    }

    @Override
    public int getBatchSize() {
        // Reads the current value of the tertiary flow, which is the phoneFlag field. True gives
        // 32 and false gives Integer.MAX_VALUE, in effect no cap. The value must be a Boolean: a
        // null value throws on unboxing.
        return ((Boolean) ((SettingFlow) getTertiaryFlow()).getValue()).booleanValue() ? 32 : Integer.MAX_VALUE;
    }

    @Override
    public SettingStateFlow getSurfaceFlow() {
        return ((PreferenceStore) this.settings).traceFlag;
    }

    @Override
    public SettingStateFlow getHighlightFlow() {
        return ((PreferenceStore) this.settings).countryFlag;
    }

    @Override
    public SettingStateFlow getOverlayFlow() {
        return ((PreferenceStore) this.settings).colorFlag;
    }
}
