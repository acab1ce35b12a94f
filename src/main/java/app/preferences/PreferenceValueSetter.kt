package app.preferences

import app.flow12.D0_2
import settingtype.SettingType

/**
 * Pushes a new value into the setting's flow only. Nothing is written to a data store here, so the
 * value lasts only as long as the flow does.
 */
class PreferenceValueSetter(type : SettingType, private val mapper : (Any) -> Any, private val flow : D0_2, private val id : Int) : (String, Any) -> Unit {
    override fun invoke(preferenceKey: String, newValue: Any) {
        when (id) {
            // Every id takes the same path: map the value, then hand it to the flow.
            0-> flow.j(mapper(newValue))
            1-> flow.j(mapper(newValue))
            2-> flow.j(mapper(newValue))
            3-> flow.j(mapper(newValue))
            else-> flow.j(mapper(newValue))
        }
    }
}
