package app.preferences

import app.identity.AppConfig
import app.rewardad.state.AdStateSource
import app.settings6.CallbackSettingsListener
import app.settings6.SettingsBackend
import app.ui.screen.ScreenComposables
import fj.E_2
import flows.SettingFlowFactory
import app.flow12.j0_2
import registry.SettingDelegate
import settingtypes.SettingTypes
import store.SettingEntry

/**
 * Unlike DefaultPreferences, every flow here is bound to the data store and every registered entry
 * writes through PreferenceWriter. Stored values are therefore picked up by the flows, with no
 * separate lookup first.
 */
open class PreferencesStore(private val defaults: AppConfig, private val dataStore: SettingsBackend, settingsRef: SettingDelegate, private val scope: E_2) : AdStateSource {

    private val settingsListener = CallbackSettingsListener(listOf(dataStore))

    private val flow: j0_2

    init {
        val stringMapper = IdentityFunction.IDENTITY_12

        val stringValueMapper = IdentityFunction.IDENTITY_13

        val stringType = SettingTypes.forType(String::class)

        // The store-backed flow resolves its own stored-or-default value, so no contains check is
        // needed.
        val stringFlow = SettingFlowFactory.create(defaults.primaryStringSetting, stringType, dataStore, settingsListener)

        val mappedStringFlow = ScreenComposables.mapStateIn(stringFlow, scope, stringMapper)

        val stringWriter = PreferenceWriter(dataStore, stringType, stringValueMapper, stringFlow, 1)

        settingsRef.register(SettingEntry(defaults.primaryStringSetting.key, mappedStringFlow, false, scope, stringWriter))

        val stateMapper = IdentityFunction.IDENTITY_18

        val stateValueMapper = IdentityFunction.IDENTITY_19

        val stateType = SettingTypes.forType(String::class)

        val stateFlow = SettingFlowFactory.create(defaults.secondaryStringSetting, stateType, dataStore, settingsListener)

        val mappedStateFlow = ScreenComposables.mapStateIn(stateFlow, scope, stateMapper)

        val stateWriter = PreferenceWriter(dataStore, stateType, stateValueMapper, stateFlow, 2)

        // This entry is built but not passed to the settings registry
        SettingEntry(defaults.secondaryStringSetting.key, mappedStateFlow, true, scope, stateWriter)

        // Both state properties read this field, so it must be set within init.
        flow = mappedStateFlow

        val primaryLongMapper = IdentityFunction.IDENTITY_14

        val primaryLongValueMapper = IdentityFunction.IDENTITY_15

        val primaryLongType = SettingTypes.forType(Long::class)

        val primaryLongFlow = SettingFlowFactory.create(defaults.primaryLongSetting, primaryLongType, dataStore, settingsListener)

        val mappedPrimaryLongFlow = ScreenComposables.mapStateIn(primaryLongFlow, scope, primaryLongMapper)

        val primaryLongWriter = PreferenceWriter(dataStore, primaryLongType, primaryLongValueMapper, primaryLongFlow, 1)

        settingsRef.register(SettingEntry(defaults.primaryLongSetting.key, mappedPrimaryLongFlow, false, scope, primaryLongWriter))

        val secondaryLongMapper = IdentityFunction.IDENTITY_16

        val secondaryLongValueMapper = IdentityFunction.IDENTITY_17

        val secondaryLongType = SettingTypes.forType(Long::class)

        val secondaryLongFlow = SettingFlowFactory.create(defaults.secondaryLongSetting, secondaryLongType, dataStore, settingsListener)

        val mappedSecondaryLongFlow = ScreenComposables.mapStateIn(secondaryLongFlow, scope, secondaryLongMapper)

        // The writer is built inline. It has the same mapper-then-persist behaviour as the other
        // entries.
        settingsRef.register(SettingEntry(defaults.secondaryLongSetting.key, mappedSecondaryLongFlow, false, scope, PreferenceWriter(dataStore, secondaryLongType, secondaryLongValueMapper, secondaryLongFlow, 1)))
    }

    override val initialState: j0_2 get() = flow

    override val currentState: j0_2 by lazy { flow }
}
