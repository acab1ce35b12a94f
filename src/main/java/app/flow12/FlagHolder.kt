package app.flow12

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the settable flows that settings and view states hold: each one a [SettingFlow] over its
 * own [MutableStateFlow] that starts at the given value.
 */
object FlagHolder {

    /** A new [SettingFlow] holding [enabled] (any start value; null for an empty flow). */
    @JvmStatic
    fun create(enabled: Any?): SettingFlow = SettingFlow(MutableStateFlow(enabled))

    /** A new [SettingFlow] holding [value]. */
    @JvmStatic
    fun wrap(value: Any?): SettingFlow = SettingFlow(MutableStateFlow(value))

    /** A new [SettingFlow] holding [value]. */
    @JvmStatic
    fun of(value: Any?): SettingFlow = SettingFlow(MutableStateFlow(value))

    /** A new [SettingFlow] holding [value] that its holder sets later. */
    @JvmStatic
    fun mutable(value: Any?): SettingFlow = SettingFlow(MutableStateFlow(value))

    private val registered = mutableSetOf<Any?>()

    /** Records [type] (an ad type, SingleDefinitionFactory2 kind 17) as registered; a second register of it changes nothing. */
    @JvmStatic
    fun register(type: Any?) {
        registered += type
    }
}
