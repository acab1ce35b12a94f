/*
 * Builds fourteen String settings at construction time and hands each one to the delegate as a
 * SettingEntry. For every setting, the stored value is read from the backend under the setting's
 * key and wrapped in a SettingValue. That value is turned into one flow, and all the flows share a
 * single listener. Each flow then feeds both a read view, mapped through an identity function in
 * the coroutine scope, and a PreferenceValueSetter. All of this work runs in the init block in the
 * fixed order of the config properties, so the delegate receives the entries first to fourteenth.
 */
package app.settings4

import app.identity.AppConfig
import app.preferences.PreferenceValueSetter
import app.settings6.CallbackSettingsListener
import app.settings6.SettingsBackend
import app.entry.SettingEntry
import kotlinx.coroutines.CoroutineScope
import datastore.DataStoreDelegate as SettingDelegate
import prefs.settingFlow
import app.settings6.typeHandler
import model.SettingValue
import mapping.preferenceStateIn as mapStateIn

/**
 * Holds the config that supplies keys and defaults, the backend that values are read from, the
 * delegate that collects the entries and the scope given to the views and entries; all four
 * references stay fixed for the object's lifetime.
 */
class SettingsEntries(
    private val config: AppConfig,
    private val store: SettingsBackend,
    private val sink: SettingDelegate,
    private val scope: CoroutineScope
) : ReminderSource {

    /**
     * One listener, wrapping a single-element list that holds the backend, is passed to all
     * fourteen flows, so they share it rather than each getting its own. It must stay declared
     * above the init block, because Kotlin runs property initializers and init blocks in source
     * order; below it, this property would still be null when the flows are built.
     */
    private val entryList = CallbackSettingsListener(listOf(store))

    /**
     * The storage reads happen here during construction, one per setting, before the object
     * reaches its caller. An exception from any read or add stops the remaining settings from
     * being registered and the constructor from completing.
     */
    init {
        // Each setting reads its stored value, builds one flow and registers it with a mapped view and a setter.
        typeHandler(String::class).getStoredValue(store, config.firstStringSetting.key, config.firstStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            // The flow starts from the value just read, paired with the same key. That key must
            // match both the one read from the store and the one given to SettingEntry below,
            // since all three refer to one setting. Both typeHandler calls use String::class, so
            // the read, the flow and the setter all work with String values.
            val flow = settingFlow(SettingValue(v, config.firstStringSetting.key), type, null, entryList)
            // The read view and the setter hold the same flow object. Because instance10 returns
            // its input, the view carries each String exactly as it appears in that flow.
            sink.add(
                SettingEntry(
                    config.firstStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance10),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance20,
                        flow,
                        1
                    )
                )
            )
        }
        // The second setting repeats the first block with its own key; the view uses instance21
        // and the setter instance22, so no instance is shared with the first block.
        typeHandler(String::class).getStoredValue(store, config.secondStringSetting.key, config.secondStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.secondStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.secondStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance21),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance22,
                        flow,
                        1
                    )
                )
            )
        }
        typeHandler(String::class).getStoredValue(store, config.thirdStringSetting.key, config.thirdStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.thirdStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.thirdStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance23),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance24,
                        flow,
                        1
                    )
                )
            )
        }
        typeHandler(String::class).getStoredValue(store, config.fourthStringSetting.key, config.fourthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.fourthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.fourthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance25),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance26,
                        flow,
                        1
                    )
                )
            )
        }
        // Across the blocks the instance indices are handed out in pairs, and this fifth block
        // wraps round from 27 for the view to 0 for the setter. The run then continues with 1 and
        // 2, 3 and 4, and so on.
        typeHandler(String::class).getStoredValue(store, config.fifthStringSetting.key, config.fifthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.fifthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.fifthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance27),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance0,
                        flow,
                        1
                    )
                )
            )
        }
        typeHandler(String::class).getStoredValue(store, config.sixthStringSetting.key, config.sixthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.sixthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.sixthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance1),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance2,
                        flow,
                        1
                    )
                )
            )
        }
        // Each block creates its own type handler, flow, mapped view and setter; only entryList,
        // scope and store are reused between settings.
        typeHandler(String::class).getStoredValue(store, config.seventhStringSetting.key, config.seventhStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.seventhStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.seventhStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance3),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance4,
                        flow,
                        1
                    )
                )
            )
        }
        typeHandler(String::class).getStoredValue(store, config.eighthStringSetting.key, config.eighthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.eighthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.eighthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance5),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance6,
                        flow,
                        1
                    )
                )
            )
        }
        // As in every block, the setter's last argument is the constant 1 and the flow's third
        // argument is null. All fourteen settings pass identical values there, so they differ only
        // by key and identity instances.
        typeHandler(String::class).getStoredValue(store, config.ninthStringSetting.key, config.ninthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.ninthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.ninthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance7),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance8,
                        flow,
                        1
                    )
                )
            )
        }
        // The tenth block skips index 10, already taken by the first block's view, so its setter
        // takes instance11. With this, each of the 28 instances used appears exactly once in the
        // class.
        typeHandler(String::class).getStoredValue(store, config.tenthStringSetting.key, config.tenthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.tenthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.tenthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance9),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance11,
                        flow,
                        1
                    )
                )
            )
        }
        typeHandler(String::class).getStoredValue(store, config.eleventhStringSetting.key, config.eleventhStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.eleventhStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.eleventhStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance12),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance13,
                        flow,
                        1
                    )
                )
            )
        }
        typeHandler(String::class).getStoredValue(store, config.twelfthStringSetting.key, config.twelfthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.twelfthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.twelfthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance14),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance15,
                        flow,
                        1
                    )
                )
            )
        }
        typeHandler(String::class).getStoredValue(store, config.thirteenthStringSetting.key, config.thirteenthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.thirteenthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.thirteenthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance16),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance17,
                        flow,
                        1
                    )
                )
            )
        }
        // This is the fourteenth and last setting, so its entry is added after the other thirteen,
        // and anything in the delegate that follows insertion order sees it at the end.
        typeHandler(String::class).getStoredValue(store, config.fourteenthStringSetting.key, config.fourteenthStringSetting.defaultValue()).let { v ->
            val type = typeHandler(String::class)
            val flow = settingFlow(SettingValue(v, config.fourteenthStringSetting.key), type, null, entryList)
            sink.add(
                SettingEntry(
                    config.fourteenthStringSetting.key,
                    flow.mapStateIn(scope, IdentityFunction.instance18),
                    false,
                    scope,
                    PreferenceValueSetter(
                        type,
                        IdentityFunction.instance19,
                        flow,
                        1
                    )
                )
            )
        }
    }
}
