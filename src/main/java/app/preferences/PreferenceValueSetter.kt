/*
 * Write callback that passes a new value through its mapper and sets the result on a setting flow.
 * Every id branch makes the same flow.set call, so the id does not change the outcome.
 */
package app.preferences

import app.flow12.SettingFlow
import app.settings6.SettingsAccessor

class PreferenceValueSetter(type : SettingsAccessor<Any?>, private val mapper : (Any) -> Any, private val flow : SettingFlow, private val id : Int) : (String, Any) -> Unit {
    override fun invoke(preferenceKey: String, newValue: Any) {
        when (id) {
            // For example, with an identity mapper, a new value of 7 sets 7 on the flow.
            0-> flow.set(mapper(newValue))
            1-> flow.set(mapper(newValue))
            2-> flow.set(mapper(newValue))
            3-> flow.set(mapper(newValue))
            else-> flow.set(mapper(newValue))
        }
    }
}
