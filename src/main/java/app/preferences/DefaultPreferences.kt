/*
 * Builds state flows for two string and two long settings from the app config, registers three of
 * them with the settings delegate, and exposes the secondary string flow as the ad state source.
 * Each setting follows one pipeline: pick a type handler, create a setting flow watched by the
 * shared listener, map it into a state flow in the given scope with an identity mapper, and pair
 * it with a write callback in a setting entry. The primary string and both long settings first
 * swap in any value already stored under their key, and their callbacks set the flow itself. Only
 * the secondary string gets a writer that puts values into the data store.
 */
package app.preferences

import app.identity.AppConfig
import app.rewardad.state.AdStateSource
import app.settings6.CallbackSettingsListener
import app.settings6.SettingsBackend
import mapping.preferenceStateIn
import kotlinx.coroutines.CoroutineScope as E_2
import prefs.settingFlow
import app.flow12.SettingStateFlow as j0_2
import datastore.DataStoreDelegate as SettingDelegate
import model.SettingValue
import app.settings6.typeHandler
import app.entry.SettingEntry

class DefaultPreferences(val defaults: AppConfig, val dataStore: SettingsBackend, settingsRef: SettingDelegate, val scope: E_2) : AdStateSource {

    /**
     * Must stay declared above the init block, since Kotlin runs property initializers and init
     * blocks in order and every settingFlow call below uses this listener.
     */
    val settingsListener = CallbackSettingsListener(listOf(dataStore))

    /**
     * State flow of the secondary string setting; it is assigned once in init and returned by both
     * state getters.
     */
    private val lastCollapsingToolbarState: j0_2

    init {
        val storedStringType = typeHandler(String::class)

        // This is a var because, when the key is stored, it is replaced by a SettingValue built
        // from the stored string and the same key. So if the store already holds a string under
        // this key, the flow is created from that string rather than from the config value.
        var stringSetting = defaults.primaryStringSetting

        // A value already present in the data store replaces the built-in default
        if (dataStore.contains2(stringSetting.key)) {
            // The config value's defaultValue() is passed as the third argument; the contains2
            // check above has already confirmed the key is present.
            val storedString = storedStringType.getStoredValue(dataStore, stringSetting.key, stringSetting.defaultValue())
            stringSetting = SettingValue(storedString, stringSetting.key)
        }

        val stringMapper = IdentityFunction.IDENTITY_2

        val stringValueMapper = IdentityFunction.IDENTITY_3

        val stringType = typeHandler(String::class)

        // Null is passed where the secondary string flow below receives dataStore; both long flows
        // also pass null here.
        val stringFlow = settingFlow(stringSetting, stringType, null, settingsListener)

        val mappedStringFlow = stringFlow.preferenceStateIn(scope, stringMapper)

        // The callback sets the setting flow with the identity-mapped value and does not call the
        // data store itself.
        val stringSetter = PreferenceValueSetter(stringType, stringValueMapper, stringFlow, 0)

        settingsRef.add(SettingEntry(stringSetting.key, mappedStringFlow, false, scope, stringSetter))

        val stateMapper = IdentityFunction.IDENTITY_8

        val stateValueMapper = IdentityFunction.IDENTITY_9

        val stateType = typeHandler(String::class)

        val stateSetting = defaults.secondaryStringSetting

        // This is the only flow in this class that receives the data store, and its setting is
        // taken from the config without a stored-value override.
        val stateFlow = settingFlow(stateSetting, stateType, dataStore, settingsListener)

        val mappedStateFlow = stateFlow.preferenceStateIn(scope, stateMapper)

        // Writes go through putStoredValue on the data store under the key the callback is given,
        // using branch id 0.
        val stateWriter = PreferenceWriter(dataStore, stateType, stateValueMapper, stateFlow, 0)

        // This entry is built but not passed to the settings registry
        SettingEntry(stateSetting.key, mappedStateFlow, true, scope, stateWriter)

        // Kept so both AdStateSource getters can return it; the val has no initializer, so it must
        // be set here.
        lastCollapsingToolbarState = mappedStateFlow

        val storedPrimaryLongType = typeHandler(Long::class)

        var primaryLongSetting = defaults.primaryLongSetting

        // Same stored-value override as the primary string, read through the Long type handler.
        if (dataStore.contains2(primaryLongSetting.key)) {
            val storedLong = storedPrimaryLongType.getStoredValue(dataStore, primaryLongSetting.key, primaryLongSetting.defaultValue())
            primaryLongSetting = SettingValue(storedLong, primaryLongSetting.key)
        }

        val primaryLongMapper = IdentityFunction.IDENTITY_4

        val primaryLongValueMapper = IdentityFunction.IDENTITY_5

        val primaryLongType = typeHandler(Long::class)

        val primaryLongFlow = settingFlow(primaryLongSetting, primaryLongType, null, settingsListener)

        val mappedPrimaryLongFlow = primaryLongFlow.preferenceStateIn(scope, primaryLongMapper)

        // Like the string setter, this callback sets primaryLongFlow directly rather than writing
        // to the data store.
        val primaryLongSetter = PreferenceValueSetter(primaryLongType, primaryLongValueMapper, primaryLongFlow, 0)

        settingsRef.add(SettingEntry(primaryLongSetting.key, mappedPrimaryLongFlow, false, scope, primaryLongSetter))

        val storedSecondaryLongType = typeHandler(Long::class)

        var secondaryLongSetting = defaults.secondaryLongSetting

        // Same override for the secondary long: a stored value under its key replaces the config
        // setting before the flow is built.
        if (dataStore.contains2(secondaryLongSetting.key)) {
            val storedLong = storedSecondaryLongType.getStoredValue(dataStore, secondaryLongSetting.key, secondaryLongSetting.defaultValue())
            secondaryLongSetting = SettingValue(storedLong, secondaryLongSetting.key)
        }

        val secondaryLongMapper = IdentityFunction.IDENTITY_6

        val secondaryLongValueMapper = IdentityFunction.IDENTITY_7

        val secondaryLongType = typeHandler(Long::class)

        val secondaryLongFlow = settingFlow(secondaryLongSetting, secondaryLongType, null, settingsListener)

        val mappedSecondaryLongFlow = secondaryLongFlow.preferenceStateIn(scope, secondaryLongMapper)

        val secondaryLongSetter = PreferenceValueSetter(secondaryLongType, secondaryLongValueMapper, secondaryLongFlow, 0)

        // With this call, three of the four settings are registered; the secondary string entry
        // above is the one not added.
        settingsRef.add(SettingEntry(secondaryLongSetting.key, mappedSecondaryLongFlow, false, scope, secondaryLongSetter))
    }

    /**
     * Returns the same flow that getInitialState returns, so both always hand out the
     * same instance.
     */
    override fun getCurrentState(): j0_2 = lastCollapsingToolbarState

    override fun getInitialState(): j0_2 = lastCollapsingToolbarState
}
