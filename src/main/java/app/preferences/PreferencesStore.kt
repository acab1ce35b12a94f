/*
 * Open store that builds the same four setting flows as DefaultPreferences, but passes the data
 * store into every settingFlow call and never swaps stored values in as defaults. Each setting
 * gets an identity-mapped state flow in the given scope and a PreferenceWriter that puts new
 * values into the data store. The primary string and both long entries are registered with the
 * settings delegate. The secondary string flow is kept and returned by both state getters.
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
import app.settings6.typeHandler
import app.entry.SettingEntry

open class PreferencesStore(val defaults: AppConfig, val dataStore: SettingsBackend, settingsRef: SettingDelegate, val scope: E_2) : AdStateSource {

    /**
     * Declared above init so it is already set when every settingFlow call below receives it.
     */
    val settingsListener = CallbackSettingsListener(listOf(dataStore))

    private val flow: j0_2

    init {
        val stringMapper = IdentityFunction.IDENTITY_12

        val stringValueMapper = IdentityFunction.IDENTITY_13

        val stringType = typeHandler(String::class)

        val stringFlow = settingFlow(defaults.primaryStringSetting, stringType, dataStore, settingsListener)

        val mappedStringFlow = stringFlow.preferenceStateIn(scope, stringMapper)

        // Writer id 1 is also used for both long settings, while id 2 goes to the secondary
        // string; every id performs the same write.
        val stringWriter = PreferenceWriter(dataStore, stringType, stringValueMapper, stringFlow, 1)

        settingsRef.add(SettingEntry(defaults.primaryStringSetting.key, mappedStringFlow, false, scope, stringWriter))

        val stateMapper = IdentityFunction.IDENTITY_18

        val stateValueMapper = IdentityFunction.IDENTITY_19

        val stateType = typeHandler(String::class)

        val stateFlow = settingFlow(defaults.secondaryStringSetting, stateType, dataStore, settingsListener)

        val mappedStateFlow = stateFlow.preferenceStateIn(scope, stateMapper)

        val stateWriter = PreferenceWriter(dataStore, stateType, stateValueMapper, stateFlow, 2)

        // This entry is built but not passed to the settings registry
        SettingEntry(defaults.secondaryStringSetting.key, mappedStateFlow, true, scope, stateWriter)

        // The val has no initializer, so it must be assigned here for the class to compile.
        flow = mappedStateFlow

        val primaryLongMapper = IdentityFunction.IDENTITY_14

        val primaryLongValueMapper = IdentityFunction.IDENTITY_15

        val primaryLongType = typeHandler(Long::class)

        val primaryLongFlow = settingFlow(defaults.primaryLongSetting, primaryLongType, dataStore, settingsListener)

        val mappedPrimaryLongFlow = primaryLongFlow.preferenceStateIn(scope, primaryLongMapper)

        val primaryLongWriter = PreferenceWriter(dataStore, primaryLongType, primaryLongValueMapper, primaryLongFlow, 1)

        settingsRef.add(SettingEntry(defaults.primaryLongSetting.key, mappedPrimaryLongFlow, false, scope, primaryLongWriter))

        val secondaryLongMapper = IdentityFunction.IDENTITY_16

        val secondaryLongValueMapper = IdentityFunction.IDENTITY_17

        val secondaryLongType = typeHandler(Long::class)

        val secondaryLongFlow = settingFlow(defaults.secondaryLongSetting, secondaryLongType, dataStore, settingsListener)

        val mappedSecondaryLongFlow = secondaryLongFlow.preferenceStateIn(scope, secondaryLongMapper)

        // The writer is built inline with id 1, following the same pattern as the primary long
        // writer.
        settingsRef.add(SettingEntry(defaults.secondaryLongSetting.key, mappedSecondaryLongFlow, false, scope, PreferenceWriter(dataStore, secondaryLongType, secondaryLongValueMapper, secondaryLongFlow, 1)))
    }

    /**
     * Both getters return the same instance, so callers of either observe one flow.
     */
    override fun getInitialState(): j0_2 = flow

    override fun getCurrentState(): j0_2 = flow
}
