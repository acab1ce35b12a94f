/*
 * Turns every setting key of an AppConfig into a typed SettingEntry when the registry is
 * constructed. For each key the init block makes a type handler and opens a setting flow from
 * backend, using one shared callbacks object. It maps that flow into a state with a reader in the
 * dispatcher scope, then builds a SettingEntry whose PreferenceWriter gets the same backend,
 * handler and source flow plus a writer. Entries built with false are handed to
 * propertyFactory.add, directly or through register(); entries built with true are not, and some
 * of them expose only their state through a field. All of this runs in init, so propertyFactory
 * must be assigned before init starts.
 */
package app.identity

import kotlinx.coroutines.CoroutineScope as WorkDispatcher
import datastore.DataStoreDelegate as SettingDelegate
import app.entry.SettingEntry
import prefs.settingFlow
import app.flow12.SettingStateFlow
import mapping.preferenceStateIn
import app.identity.IdentityFunction as ValueMapper
import app.preferences.PreferenceWriter
import app.settings6.CallbackSettingsListener as PreferenceChangeCallbacks
import app.settings6.SettingsBackend
import app.settings6.typeHandler
import app.preferences.PreferenceWriter as TextPreferenceWriter

/**
 * Builds a [SettingEntry] for every [AppConfig] key, backed by [SettingsBackend],
 * and keeps the entries and states that other code reads.
 */
class SettingsRegistry(
    appConfig: AppConfig,
    backend: SettingsBackend,
    propertyFactory: SettingDelegate,
    dispatcher: WorkDispatcher
) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, and register() reads
     * this property while init is running. If this declaration were moved below the init block,
     * the property would still be unset when the first entry is added. Inside init an unqualified
     * propertyFactory names the constructor parameter, while this.propertyFactory and register()
     * go through this property. Both refer to the same object, because this line copies the
     * parameter.
     */
    val propertyFactory: SettingDelegate = propertyFactory

    /**
     * Holds textSetting1's mapped flow itself, the same object its SettingEntry receives. That
     * entry is built with true and is not handed to propertyFactory.
     */
    val textSetting1State: SettingStateFlow
    /**
     * Built like textSetting1State, with ValueMapper(10) as reader, ValueMapper(11) as writer and
     * 11 as the writer's last argument, where registered entries pass 5.
     */
    val textSetting2State: SettingStateFlow
    /**
     * Holds the value propertyFactory.add returned for textSetting3's entry, so it is whatever add
     * hands back rather than the reference built in init.
     */
    val textSetting3Entry: SettingEntry
    /**
     * Like textSetting3Entry, this field and the next two take the return value of
     * propertyFactory.add. textSetting4's call goes through the constructor parameter;
     * textSetting5 and textSetting6 go through this.propertyFactory.
     */
    val textSetting4Entry: SettingEntry
    val textSetting5Entry: SettingEntry
    val textSetting6Entry: SettingEntry
    /**
     * From textSetting7State to textSetting14State each field holds the setting's mapped flow
     * directly, except textSetting12State, which is read from its entry's state property.
     * textSetting15State is read from the state property the same way.
     */
    val textSetting7State: SettingStateFlow
    val textSetting8State: SettingStateFlow
    val textSetting9State: SettingStateFlow
    val textSetting10State: SettingStateFlow
    val textSetting11State: SettingStateFlow
    val textSetting12State: SettingStateFlow
    val textSetting13State: SettingStateFlow
    val textSetting14State: SettingStateFlow
    val textSetting15State: SettingStateFlow
    /**
     * The only field assigned through register(), so it keeps propertyFactory.add's result for
     * decimalSetting2's entry.
     */
    val decimalSetting2Entry: SettingEntry
    /**
     * Assigned from state() of an entry built with true, not from the mapped flow directly.
     */
    val flagSetting16State: SettingStateFlow
    /**
     * Set like flagSetting16State, and so is flagSetting18State. Its entry's name comes from key()
     * of the config item rather than its name property.
     */
    val flagSetting17State: SettingStateFlow
    val flagSetting18State: SettingStateFlow
    val flagSetting19State: SettingStateFlow

    /**
     * Each val field above without an initializer must be assigned exactly once in here; the
     * compiler rejects the class if a block that sets one is removed. Every local is scoped to its
     * own setting, so a copied block needs all its locals renamed to avoid clashing declarations.
     * Entries reach propertyFactory.add in the order the blocks appear, so moving a block changes
     * that order.
     */
    init {
        // One callbacks object, built over a single-element list holding backend, is shared by
        // every settingFlow call below, so each source receives the same PreferenceChangeCallbacks
        // instance.
        val callbacks = PreferenceChangeCallbacks(listOf(backend))

        // textSetting1's reader and writer are ValueMapper instances, which is IdentityFunction
        // imported under another name, built from 8 and 9. Unlike most settings here, they are not
        // taken from a holder object.
        val textSetting1Reader = ValueMapper(8)
        val textSetting1Writer = ValueMapper(9)
        // The same handler instance goes to settingFlow and to the writer, so reads and writes of
        // this key use one type handler; every block below repeats this pairing.
        val textSetting1Type = typeHandler(String::class)
        // The source flow is keyed by the config item itself. It is passed both to
        // preferenceStateIn and to the writer, so the state and the writer work from one flow.
        val textSetting1Source = settingFlow(appConfig.textSetting1, textSetting1Type, backend, callbacks)
        // preferenceStateIn receives the dispatcher scope and the reader. Its result is what the
        // entry wraps and what the field below exposes.
        val textSetting1Mapped = textSetting1Source.preferenceStateIn(dispatcher, textSetting1Reader)
        // TextPreferenceWriter is the same class as PreferenceWriter under a second import name.
        // This entry is built with true and a last writer argument of 10, and it is not passed to
        // propertyFactory.
        SettingEntry(appConfig.textSetting1.name, textSetting1Mapped, true, dispatcher, TextPreferenceWriter(backend, textSetting1Type, textSetting1Writer, textSetting1Source, 10))
        // Assigns the mapped flow, not anything read back from the entry.
        textSetting1State = textSetting1Mapped

        // Boolean setting whose reader and writer both come from SettingConverters. Its entry uses
        // true with writer argument 6, the pairing most true entries below use.
        val flagSetting1Type = typeHandler(Boolean::class)
        val flagSetting1Source = settingFlow(appConfig.flagSetting1, flagSetting1Type, backend, callbacks)
        val flagSetting1Mapped = flagSetting1Source.preferenceStateIn(dispatcher, SettingConverters.flagSetting1Reader)
        SettingEntry(appConfig.flagSetting1.name, flagSetting1Mapped, true, dispatcher, PreferenceWriter(backend, flagSetting1Type, SettingConverters.flagSetting1Writer, flagSetting1Source, 6))

        // Second setting using ValueMapper instances built from numbers instead of holder members.
        // Its entry gets 11 as the writer's last argument.
        val textSetting2Reader = ValueMapper(10)
        val textSetting2Writer = ValueMapper(11)
        val textSetting2Type = typeHandler(String::class)
        val textSetting2Source = settingFlow(appConfig.textSetting2, textSetting2Type, backend, callbacks)
        val textSetting2Mapped = textSetting2Source.preferenceStateIn(dispatcher, textSetting2Reader)
        SettingEntry(appConfig.textSetting2.name, textSetting2Mapped, true, dispatcher, TextPreferenceWriter(backend, textSetting2Type, textSetting2Writer, textSetting2Source, 11))
        textSetting2State = textSetting2Mapped

        // First entry built with false. Entries like it pass 5 as the writer's last argument and
        // are handed to propertyFactory.add. Here the reader comes from SettingTransforms and the
        // writer from ProtoWriter, so a reader and writer pair need not share a holder object.
        val textSetting3Type = typeHandler(String::class)
        val textSetting3Source = settingFlow(appConfig.textSetting3, textSetting3Type, backend, callbacks)
        val textSetting3Mapped = textSetting3Source.preferenceStateIn(dispatcher, SettingTransforms.textSetting3Reader)
        // Unqualified propertyFactory here is the constructor parameter, the same object stored in
        // the propertyFactory property.
        textSetting3Entry = propertyFactory.add(SettingEntry(appConfig.textSetting3.name, textSetting3Mapped, false, dispatcher, PreferenceWriter(backend, textSetting3Type, ProtoWriter.textSetting3Writer, textSetting3Source, 5)))

        val textSetting4Type = typeHandler(String::class)
        val textSetting4Source = settingFlow(appConfig.textSetting4, textSetting4Type, backend, callbacks)
        val textSetting4Mapped = textSetting4Source.preferenceStateIn(dispatcher, ProtoWriter.textSetting4Reader)
        // The reader is ProtoWriter.textSetting4Reader and the writer is
        // SettingAdapters.textSetting4Writer, another pair drawn from two holders.
        textSetting4Entry = propertyFactory.add(SettingEntry(appConfig.textSetting4.name, textSetting4Mapped, false, dispatcher, PreferenceWriter(backend, textSetting4Type, SettingAdapters.textSetting4Writer, textSetting4Source, 5)))

        val textSetting5Type = typeHandler(String::class)
        val textSetting5Source = settingFlow(appConfig.textSetting5, textSetting5Type, backend, callbacks)
        val textSetting5Mapped = textSetting5Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting5Reader)
        // this.propertyFactory reads the property rather than the parameter. The result is the
        // same because the property was initialized from that parameter before init ran.
        textSetting5Entry = this.propertyFactory.add(SettingEntry(appConfig.textSetting5.name, textSetting5Mapped, false, dispatcher, PreferenceWriter(backend, textSetting5Type, SettingAdapters.textSetting5Writer, textSetting5Source, 5)))

        val textSetting6Type = typeHandler(String::class)
        val textSetting6Source = settingFlow(appConfig.textSetting6, textSetting6Type, backend, callbacks)
        val textSetting6Mapped = textSetting6Source.preferenceStateIn(dispatcher, SettingMappers.textSetting6Reader)
        textSetting6Entry = this.propertyFactory.add(SettingEntry(appConfig.textSetting6.name, textSetting6Mapped, false, dispatcher, PreferenceWriter(backend, textSetting6Type, SettingMappers.textSetting6Writer, textSetting6Source, 5)))

        // From here on, entries that no field keeps go through register(), which only forwards to
        // propertyFactory.add. For example, flagSetting2 is read with
        // SettingMappers.flagSetting2Reader and written with SettingTransforms.flagSetting2Writer.
        // It is built with false and 5, and it reaches propertyFactory just as textSetting3 does,
        // but without a field.
        val flagSetting2Type = typeHandler(Boolean::class)
        val flagSetting2Source = settingFlow(appConfig.flagSetting2, flagSetting2Type, backend, callbacks)
        val flagSetting2Mapped = flagSetting2Source.preferenceStateIn(dispatcher, SettingMappers.flagSetting2Reader)
        // register()'s return value is dropped here, so this class keeps no reference to
        // flagSetting2's entry.
        register(SettingEntry(appConfig.flagSetting2.name, flagSetting2Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting2Type, SettingTransforms.flagSetting2Writer, flagSetting2Source, 5)))

        val flagSetting3Type = typeHandler(Boolean::class)
        val flagSetting3Source = settingFlow(appConfig.flagSetting3, flagSetting3Type, backend, callbacks)
        val flagSetting3Mapped = flagSetting3Source.preferenceStateIn(dispatcher, SettingTransforms.flagSetting3Reader)
        register(SettingEntry(appConfig.flagSetting3.name, flagSetting3Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting3Type, SettingTransforms.flagSetting3Writer, flagSetting3Source, 5)))

        // First Int setting: typeHandler(Int::class) sets the value type for both the flow and its
        // writer. countSetting1 to countSetting4 take reader and writer from SettingTransforms.
        val countSetting1Type = typeHandler(Int::class)
        val countSetting1Source = settingFlow(appConfig.countSetting1, countSetting1Type, backend, callbacks)
        val countSetting1Mapped = countSetting1Source.preferenceStateIn(dispatcher, SettingTransforms.countSetting1Reader)
        register(SettingEntry(appConfig.countSetting1.name, countSetting1Mapped, false, dispatcher, PreferenceWriter(backend, countSetting1Type, SettingTransforms.countSetting1Writer, countSetting1Source, 5)))

        val countSetting2Type = typeHandler(Int::class)
        val countSetting2Source = settingFlow(appConfig.countSetting2, countSetting2Type, backend, callbacks)
        val countSetting2Mapped = countSetting2Source.preferenceStateIn(dispatcher, SettingTransforms.countSetting2Reader)
        register(SettingEntry(appConfig.countSetting2.name, countSetting2Mapped, false, dispatcher, PreferenceWriter(backend, countSetting2Type, SettingTransforms.countSetting2Writer, countSetting2Source, 5)))

        val countSetting3Type = typeHandler(Int::class)
        val countSetting3Source = settingFlow(appConfig.countSetting3, countSetting3Type, backend, callbacks)
        val countSetting3Mapped = countSetting3Source.preferenceStateIn(dispatcher, SettingTransforms.countSetting3Reader)
        register(SettingEntry(appConfig.countSetting3.name, countSetting3Mapped, false, dispatcher, PreferenceWriter(backend, countSetting3Type, SettingTransforms.countSetting3Writer, countSetting3Source, 5)))

        val countSetting4Type = typeHandler(Int::class)
        val countSetting4Source = settingFlow(appConfig.countSetting4, countSetting4Type, backend, callbacks)
        val countSetting4Mapped = countSetting4Source.preferenceStateIn(dispatcher, SettingTransforms.countSetting4Reader)
        register(SettingEntry(appConfig.countSetting4.name, countSetting4Mapped, false, dispatcher, PreferenceWriter(backend, countSetting4Type, SettingTransforms.countSetting4Writer, countSetting4Source, 5)))

        // countSetting5 takes its reader from SettingTransforms and its writer from ProtoWriter.
        // From countSetting6 through flagSetting7, both reader and writer come from ProtoWriter.
        val countSetting5Type = typeHandler(Int::class)
        val countSetting5Source = settingFlow(appConfig.countSetting5, countSetting5Type, backend, callbacks)
        val countSetting5Mapped = countSetting5Source.preferenceStateIn(dispatcher, SettingTransforms.countSetting5Reader)
        register(SettingEntry(appConfig.countSetting5.name, countSetting5Mapped, false, dispatcher, PreferenceWriter(backend, countSetting5Type, ProtoWriter.countSetting5Writer, countSetting5Source, 5)))

        val countSetting6Type = typeHandler(Int::class)
        val countSetting6Source = settingFlow(appConfig.countSetting6, countSetting6Type, backend, callbacks)
        val countSetting6Mapped = countSetting6Source.preferenceStateIn(dispatcher, ProtoWriter.countSetting6Reader)
        register(SettingEntry(appConfig.countSetting6.name, countSetting6Mapped, false, dispatcher, PreferenceWriter(backend, countSetting6Type, ProtoWriter.countSetting6Writer, countSetting6Source, 5)))

        val flagSetting4Type = typeHandler(Boolean::class)
        val flagSetting4Source = settingFlow(appConfig.flagSetting4, flagSetting4Type, backend, callbacks)
        val flagSetting4Mapped = flagSetting4Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting4Reader)
        register(SettingEntry(appConfig.flagSetting4.name, flagSetting4Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting4Type, ProtoWriter.flagSetting4Writer, flagSetting4Source, 5)))

        // First Double setting. Like the other settings in this run, it is registered with false
        // and 5, and no field keeps its entry or state.
        val decimalSetting1Type = typeHandler(Double::class)
        val decimalSetting1Source = settingFlow(appConfig.decimalSetting1, decimalSetting1Type, backend, callbacks)
        val decimalSetting1Mapped = decimalSetting1Source.preferenceStateIn(dispatcher, ProtoWriter.decimalSetting1Reader)
        register(SettingEntry(appConfig.decimalSetting1.name, decimalSetting1Mapped, false, dispatcher, PreferenceWriter(backend, decimalSetting1Type, ProtoWriter.decimalSetting1Writer, decimalSetting1Source, 5)))

        val flagSetting5Type = typeHandler(Boolean::class)
        val flagSetting5Source = settingFlow(appConfig.flagSetting5, flagSetting5Type, backend, callbacks)
        val flagSetting5Mapped = flagSetting5Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting5Reader)
        register(SettingEntry(appConfig.flagSetting5.name, flagSetting5Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting5Type, ProtoWriter.flagSetting5Writer, flagSetting5Source, 5)))

        val flagSetting6Type = typeHandler(Boolean::class)
        val flagSetting6Source = settingFlow(appConfig.flagSetting6, flagSetting6Type, backend, callbacks)
        val flagSetting6Mapped = flagSetting6Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting6Reader)
        register(SettingEntry(appConfig.flagSetting6.name, flagSetting6Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting6Type, ProtoWriter.flagSetting6Writer, flagSetting6Source, 5)))

        val flagSetting7Type = typeHandler(Boolean::class)
        val flagSetting7Source = settingFlow(appConfig.flagSetting7, flagSetting7Type, backend, callbacks)
        val flagSetting7Mapped = flagSetting7Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting7Reader)
        register(SettingEntry(appConfig.flagSetting7.name, flagSetting7Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting7Type, ProtoWriter.flagSetting7Writer, flagSetting7Source, 5)))

        // Starts a run of true entries, textSetting7 to textSetting15 plus flagSetting8, built
        // with writer argument 6. None of them is passed to propertyFactory, and each text setting
        // in the run exposes its state through a field.
        val textSetting7Type = typeHandler(String::class)
        val textSetting7Source = settingFlow(appConfig.textSetting7, textSetting7Type, backend, callbacks)
        val textSetting7Mapped = textSetting7Source.preferenceStateIn(dispatcher, SettingConverters.textSetting7Reader)
        // Not registered; what this class keeps of textSetting7 is the mapped flow stored on the
        // next line.
        SettingEntry(appConfig.textSetting7.name, textSetting7Mapped, true, dispatcher, PreferenceWriter(backend, textSetting7Type, SettingConverters.textSetting7Writer, textSetting7Source, 6))
        textSetting7State = textSetting7Mapped

        val textSetting8Type = typeHandler(String::class)
        val textSetting8Source = settingFlow(appConfig.textSetting8, textSetting8Type, backend, callbacks)
        val textSetting8Mapped = textSetting8Source.preferenceStateIn(dispatcher, SettingConverters.textSetting8Reader)
        SettingEntry(appConfig.textSetting8.name, textSetting8Mapped, true, dispatcher, PreferenceWriter(backend, textSetting8Type, SettingConverters.textSetting8Writer, textSetting8Source, 6))
        textSetting8State = textSetting8Mapped

        val textSetting9Type = typeHandler(String::class)
        val textSetting9Source = settingFlow(appConfig.textSetting9, textSetting9Type, backend, callbacks)
        val textSetting9Mapped = textSetting9Source.preferenceStateIn(dispatcher, SettingConverters.textSetting9Reader)
        SettingEntry(appConfig.textSetting9.name, textSetting9Mapped, true, dispatcher, PreferenceWriter(backend, textSetting9Type, SettingConverters.textSetting9Writer, textSetting9Source, 6))
        textSetting9State = textSetting9Mapped

        // textSetting10 takes its reader from SettingConverters and its writer from
        // SettingMappers.
        val textSetting10Type = typeHandler(String::class)
        val textSetting10Source = settingFlow(appConfig.textSetting10, textSetting10Type, backend, callbacks)
        val textSetting10Mapped = textSetting10Source.preferenceStateIn(dispatcher, SettingConverters.textSetting10Reader)
        SettingEntry(appConfig.textSetting10.name, textSetting10Mapped, true, dispatcher, PreferenceWriter(backend, textSetting10Type, SettingMappers.textSetting10Writer, textSetting10Source, 6))
        textSetting10State = textSetting10Mapped

        // textSetting11 takes both reader and writer from SettingMappers.
        val textSetting11Type = typeHandler(String::class)
        val textSetting11Source = settingFlow(appConfig.textSetting11, textSetting11Type, backend, callbacks)
        val textSetting11Mapped = textSetting11Source.preferenceStateIn(dispatcher, SettingMappers.textSetting11Reader)
        SettingEntry(appConfig.textSetting11.name, textSetting11Mapped, true, dispatcher, PreferenceWriter(backend, textSetting11Type, SettingMappers.textSetting11Writer, textSetting11Source, 6))
        textSetting11State = textSetting11Mapped

        // textSetting12 takes its reader from SettingMappers and its writer from
        // SettingConverters.
        val textSetting12Type = typeHandler(String::class)
        val textSetting12Source = settingFlow(appConfig.textSetting12, textSetting12Type, backend, callbacks)
        val textSetting12Mapped = textSetting12Source.preferenceStateIn(dispatcher, SettingMappers.textSetting12Reader)
        // Here the field takes the entry's state property instead of textSetting12Mapped, so it
        // holds whatever SettingEntry exposes as state. textSetting13 and textSetting14 go back to
        // storing the mapped flow.
        textSetting12State = SettingEntry(appConfig.textSetting12.name, textSetting12Mapped, true, dispatcher, PreferenceWriter(backend, textSetting12Type, SettingConverters.textSetting12Writer, textSetting12Source, 6)).state

        val textSetting13Type = typeHandler(String::class)
        val textSetting13Source = settingFlow(appConfig.textSetting13, textSetting13Type, backend, callbacks)
        val textSetting13Mapped = textSetting13Source.preferenceStateIn(dispatcher, SettingConverters.textSetting13Reader)
        SettingEntry(appConfig.textSetting13.name, textSetting13Mapped, true, dispatcher, PreferenceWriter(backend, textSetting13Type, SettingConverters.textSetting13Writer, textSetting13Source, 6))
        textSetting13State = textSetting13Mapped

        val textSetting14Type = typeHandler(String::class)
        val textSetting14Source = settingFlow(appConfig.textSetting14, textSetting14Type, backend, callbacks)
        val textSetting14Mapped = textSetting14Source.preferenceStateIn(dispatcher, SettingConverters.textSetting14Reader)
        SettingEntry(appConfig.textSetting14.name, textSetting14Mapped, true, dispatcher, PreferenceWriter(backend, textSetting14Type, SettingConverters.textSetting14Writer, textSetting14Source, 6))
        textSetting14State = textSetting14Mapped

        // Boolean setting inside the true run. Like textSetting13 and textSetting14, it takes
        // reader and writer from SettingConverters.
        val flagSetting8Type = typeHandler(Boolean::class)
        val flagSetting8Source = settingFlow(appConfig.flagSetting8, flagSetting8Type, backend, callbacks)
        val flagSetting8Mapped = flagSetting8Source.preferenceStateIn(dispatcher, SettingConverters.flagSetting8Reader)
        SettingEntry(appConfig.flagSetting8.name, flagSetting8Mapped, true, dispatcher, PreferenceWriter(backend, flagSetting8Type, SettingConverters.flagSetting8Writer, flagSetting8Source, 6))

        val textSetting15Type = typeHandler(String::class)
        val textSetting15Source = settingFlow(appConfig.textSetting15, textSetting15Type, backend, callbacks)
        val textSetting15Mapped = textSetting15Source.preferenceStateIn(dispatcher, SettingConverters.textSetting15Reader)
        // The field reads the entry's state property, as textSetting12State does.
        textSetting15State = SettingEntry(appConfig.textSetting15.name, textSetting15Mapped, true, dispatcher, PreferenceWriter(backend, textSetting15Type, SettingConverters.textSetting15Writer, textSetting15Source, 6)).state

        // Back to false entries registered with writer argument 5, all through register(). From
        // countSetting7 through decimalSetting2 the readers and writers come from ProtoWriter.
        val countSetting7Type = typeHandler(Int::class)
        val countSetting7Source = settingFlow(appConfig.countSetting7, countSetting7Type, backend, callbacks)
        val countSetting7Mapped = countSetting7Source.preferenceStateIn(dispatcher, ProtoWriter.countSetting7Reader)
        register(SettingEntry(appConfig.countSetting7.name, countSetting7Mapped, false, dispatcher, PreferenceWriter(backend, countSetting7Type, ProtoWriter.countSetting7Writer, countSetting7Source, 5)))

        val flagSetting9Type = typeHandler(Boolean::class)
        val flagSetting9Source = settingFlow(appConfig.flagSetting9, flagSetting9Type, backend, callbacks)
        val flagSetting9Mapped = flagSetting9Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting9Reader)
        register(SettingEntry(appConfig.flagSetting9.name, flagSetting9Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting9Type, ProtoWriter.flagSetting9Writer, flagSetting9Source, 5)))

        val flagSetting10Type = typeHandler(Boolean::class)
        val flagSetting10Source = settingFlow(appConfig.flagSetting10, flagSetting10Type, backend, callbacks)
        val flagSetting10Mapped = flagSetting10Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting10Reader)
        register(SettingEntry(appConfig.flagSetting10.name, flagSetting10Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting10Type, ProtoWriter.flagSetting10Writer, flagSetting10Source, 5)))

        val flagSetting11Type = typeHandler(Boolean::class)
        val flagSetting11Source = settingFlow(appConfig.flagSetting11, flagSetting11Type, backend, callbacks)
        // From flagSetting11 on, the entry name comes from key() of the config item instead of its
        // name property. The source flow is still opened with the config item itself, so only the
        // first argument to SettingEntry changes.
        val flagSetting11Name = appConfig.flagSetting11.key()
        val flagSetting11Mapped = flagSetting11Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting11Reader)
        // flagSetting11Name is used only as the entry's name.
        register(SettingEntry(flagSetting11Name, flagSetting11Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting11Type, ProtoWriter.flagSetting11Writer, flagSetting11Source, 5)))

        val flagSetting12Type = typeHandler(Boolean::class)
        val flagSetting12Source = settingFlow(appConfig.flagSetting12, flagSetting12Type, backend, callbacks)
        val flagSetting12Name = appConfig.flagSetting12.key()
        val flagSetting12Mapped = flagSetting12Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting12Reader)
        register(SettingEntry(flagSetting12Name, flagSetting12Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting12Type, ProtoWriter.flagSetting12Writer, flagSetting12Source, 5)))

        val flagSetting13Type = typeHandler(Boolean::class)
        val flagSetting13Source = settingFlow(appConfig.flagSetting13, flagSetting13Type, backend, callbacks)
        val flagSetting13Name = appConfig.flagSetting13.key()
        val flagSetting13Mapped = flagSetting13Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting13Reader)
        register(SettingEntry(flagSetting13Name, flagSetting13Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting13Type, ProtoWriter.flagSetting13Writer, flagSetting13Source, 5)))

        val decimalSetting2Type = typeHandler(Double::class)
        val decimalSetting2Source = settingFlow(appConfig.decimalSetting2, decimalSetting2Type, backend, callbacks)
        val decimalSetting2Name = appConfig.decimalSetting2.key()
        val decimalSetting2Mapped = decimalSetting2Source.preferenceStateIn(dispatcher, ProtoWriter.decimalSetting2Reader)
        // Same call shape as its neighbours, except that register()'s result is stored rather than
        // dropped.
        decimalSetting2Entry = register(SettingEntry(decimalSetting2Name, decimalSetting2Mapped, false, dispatcher, PreferenceWriter(backend, decimalSetting2Type, ProtoWriter.decimalSetting2Writer, decimalSetting2Source, 5)))

        // flagSetting14 takes its reader from ProtoWriter and its writer from SettingAdapters;
        // flagSetting15 takes both from SettingAdapters.
        val flagSetting14Type = typeHandler(Boolean::class)
        val flagSetting14Source = settingFlow(appConfig.flagSetting14, flagSetting14Type, backend, callbacks)
        val flagSetting14Name = appConfig.flagSetting14.key()
        val flagSetting14Mapped = flagSetting14Source.preferenceStateIn(dispatcher, ProtoWriter.flagSetting14Reader)
        register(SettingEntry(flagSetting14Name, flagSetting14Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting14Type, SettingAdapters.flagSetting14Writer, flagSetting14Source, 5)))

        val flagSetting15Type = typeHandler(Boolean::class)
        val flagSetting15Source = settingFlow(appConfig.flagSetting15, flagSetting15Type, backend, callbacks)
        val flagSetting15Name = appConfig.flagSetting15.key()
        val flagSetting15Mapped = flagSetting15Source.preferenceStateIn(dispatcher, SettingAdapters.flagSetting15Reader)
        register(SettingEntry(flagSetting15Name, flagSetting15Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting15Type, SettingAdapters.flagSetting15Writer, flagSetting15Source, 5)))

        // flagSetting16 to flagSetting19 form a second true run with writer argument 6. Their
        // names come from key(), and each field is set from the entry's state() call. state() is a
        // method call here, whereas textSetting12 and textSetting15 read a state property.
        val flagSetting16Type = typeHandler(Boolean::class)
        val flagSetting16Source = settingFlow(appConfig.flagSetting16, flagSetting16Type, backend, callbacks)
        val flagSetting16Name = appConfig.flagSetting16.key()
        val flagSetting16Mapped = flagSetting16Source.preferenceStateIn(dispatcher, SettingConverters.flagSetting16Reader)
        // state() is called once, during init, and the value it returns is what the field keeps.
        flagSetting16State = SettingEntry(flagSetting16Name, flagSetting16Mapped, true, dispatcher, PreferenceWriter(backend, flagSetting16Type, SettingConverters.flagSetting16Writer, flagSetting16Source, 6)).state()

        val flagSetting17Type = typeHandler(Boolean::class)
        val flagSetting17Source = settingFlow(appConfig.flagSetting17, flagSetting17Type, backend, callbacks)
        val flagSetting17Name = appConfig.flagSetting17.key()
        val flagSetting17Mapped = flagSetting17Source.preferenceStateIn(dispatcher, SettingConverters.flagSetting17Reader)
        flagSetting17State = SettingEntry(flagSetting17Name, flagSetting17Mapped, true, dispatcher, PreferenceWriter(backend, flagSetting17Type, SettingConverters.flagSetting17Writer, flagSetting17Source, 6)).state()

        val flagSetting18Type = typeHandler(Boolean::class)
        val flagSetting18Source = settingFlow(appConfig.flagSetting18, flagSetting18Type, backend, callbacks)
        val flagSetting18Name = appConfig.flagSetting18.key()
        val flagSetting18Mapped = flagSetting18Source.preferenceStateIn(dispatcher, SettingConverters.flagSetting18Reader)
        flagSetting18State = SettingEntry(flagSetting18Name, flagSetting18Mapped, true, dispatcher, PreferenceWriter(backend, flagSetting18Type, SettingConverters.flagSetting18Writer, flagSetting18Source, 6)).state()

        val flagSetting19Type = typeHandler(Boolean::class)
        val flagSetting19Source = settingFlow(appConfig.flagSetting19, flagSetting19Type, backend, callbacks)
        val flagSetting19Name = appConfig.flagSetting19.key()
        val flagSetting19Mapped = flagSetting19Source.preferenceStateIn(dispatcher, SettingConverters.flagSetting19Reader)
        flagSetting19State = SettingEntry(flagSetting19Name, flagSetting19Mapped, true, dispatcher, PreferenceWriter(backend, flagSetting19Type, SettingConverters.flagSetting19Writer, flagSetting19Source, 6)).state()

        // Back to false entries through register(). SettingAdapters supplies reader and writer
        // from flagSetting20 through textSetting25.
        val flagSetting20Type = typeHandler(Boolean::class)
        val flagSetting20Source = settingFlow(appConfig.flagSetting20, flagSetting20Type, backend, callbacks)
        val flagSetting20Name = appConfig.flagSetting20.key()
        val flagSetting20Mapped = flagSetting20Source.preferenceStateIn(dispatcher, SettingAdapters.flagSetting20Reader)
        register(SettingEntry(flagSetting20Name, flagSetting20Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting20Type, SettingAdapters.flagSetting20Writer, flagSetting20Source, 5)))

        val flagSetting21Type = typeHandler(Boolean::class)
        val flagSetting21Source = settingFlow(appConfig.flagSetting21, flagSetting21Type, backend, callbacks)
        val flagSetting21Name = appConfig.flagSetting21.key()
        val flagSetting21Mapped = flagSetting21Source.preferenceStateIn(dispatcher, SettingAdapters.flagSetting21Reader)
        register(SettingEntry(flagSetting21Name, flagSetting21Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting21Type, SettingAdapters.flagSetting21Writer, flagSetting21Source, 5)))

        // First String setting named through key(). From here to textSetting25, only the config
        // item and the SettingAdapters member names change from block to block.
        val textSetting16Type = typeHandler(String::class)
        val textSetting16Source = settingFlow(appConfig.textSetting16, textSetting16Type, backend, callbacks)
        val textSetting16Name = appConfig.textSetting16.key()
        val textSetting16Mapped = textSetting16Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting16Reader)
        register(SettingEntry(textSetting16Name, textSetting16Mapped, false, dispatcher, PreferenceWriter(backend, textSetting16Type, SettingAdapters.textSetting16Writer, textSetting16Source, 5)))

        val textSetting17Type = typeHandler(String::class)
        val textSetting17Source = settingFlow(appConfig.textSetting17, textSetting17Type, backend, callbacks)
        val textSetting17Name = appConfig.textSetting17.key()
        val textSetting17Mapped = textSetting17Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting17Reader)
        register(SettingEntry(textSetting17Name, textSetting17Mapped, false, dispatcher, PreferenceWriter(backend, textSetting17Type, SettingAdapters.textSetting17Writer, textSetting17Source, 5)))

        val textSetting18Type = typeHandler(String::class)
        val textSetting18Source = settingFlow(appConfig.textSetting18, textSetting18Type, backend, callbacks)
        val textSetting18Name = appConfig.textSetting18.key()
        val textSetting18Mapped = textSetting18Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting18Reader)
        register(SettingEntry(textSetting18Name, textSetting18Mapped, false, dispatcher, PreferenceWriter(backend, textSetting18Type, SettingAdapters.textSetting18Writer, textSetting18Source, 5)))

        val textSetting19Type = typeHandler(String::class)
        val textSetting19Source = settingFlow(appConfig.textSetting19, textSetting19Type, backend, callbacks)
        val textSetting19Name = appConfig.textSetting19.key()
        val textSetting19Mapped = textSetting19Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting19Reader)
        register(SettingEntry(textSetting19Name, textSetting19Mapped, false, dispatcher, PreferenceWriter(backend, textSetting19Type, SettingAdapters.textSetting19Writer, textSetting19Source, 5)))

        val textSetting20Type = typeHandler(String::class)
        val textSetting20Source = settingFlow(appConfig.textSetting20, textSetting20Type, backend, callbacks)
        val textSetting20Name = appConfig.textSetting20.key()
        val textSetting20Mapped = textSetting20Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting20Reader)
        register(SettingEntry(textSetting20Name, textSetting20Mapped, false, dispatcher, PreferenceWriter(backend, textSetting20Type, SettingAdapters.textSetting20Writer, textSetting20Source, 5)))

        val textSetting21Type = typeHandler(String::class)
        val textSetting21Source = settingFlow(appConfig.textSetting21, textSetting21Type, backend, callbacks)
        val textSetting21Name = appConfig.textSetting21.key()
        val textSetting21Mapped = textSetting21Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting21Reader)
        register(SettingEntry(textSetting21Name, textSetting21Mapped, false, dispatcher, PreferenceWriter(backend, textSetting21Type, SettingAdapters.textSetting21Writer, textSetting21Source, 5)))

        val textSetting22Type = typeHandler(String::class)
        val textSetting22Source = settingFlow(appConfig.textSetting22, textSetting22Type, backend, callbacks)
        val textSetting22Name = appConfig.textSetting22.key()
        val textSetting22Mapped = textSetting22Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting22Reader)
        register(SettingEntry(textSetting22Name, textSetting22Mapped, false, dispatcher, PreferenceWriter(backend, textSetting22Type, SettingAdapters.textSetting22Writer, textSetting22Source, 5)))

        val textSetting23Type = typeHandler(String::class)
        val textSetting23Source = settingFlow(appConfig.textSetting23, textSetting23Type, backend, callbacks)
        val textSetting23Name = appConfig.textSetting23.key()
        val textSetting23Mapped = textSetting23Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting23Reader)
        register(SettingEntry(textSetting23Name, textSetting23Mapped, false, dispatcher, PreferenceWriter(backend, textSetting23Type, SettingAdapters.textSetting23Writer, textSetting23Source, 5)))

        val textSetting24Type = typeHandler(String::class)
        val textSetting24Source = settingFlow(appConfig.textSetting24, textSetting24Type, backend, callbacks)
        val textSetting24Name = appConfig.textSetting24.key()
        val textSetting24Mapped = textSetting24Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting24Reader)
        register(SettingEntry(textSetting24Name, textSetting24Mapped, false, dispatcher, PreferenceWriter(backend, textSetting24Type, SettingAdapters.textSetting24Writer, textSetting24Source, 5)))

        val textSetting25Type = typeHandler(String::class)
        val textSetting25Source = settingFlow(appConfig.textSetting25, textSetting25Type, backend, callbacks)
        val textSetting25Name = appConfig.textSetting25.key()
        val textSetting25Mapped = textSetting25Source.preferenceStateIn(dispatcher, SettingAdapters.textSetting25Reader)
        register(SettingEntry(textSetting25Name, textSetting25Mapped, false, dispatcher, PreferenceWriter(backend, textSetting25Type, SettingAdapters.textSetting25Writer, textSetting25Source, 5)))

        // SettingMappers supplies both reader and writer from textSetting26 onward. The last of
        // this run is flagSetting26, whose reader comes from SettingMappers and whose writer comes
        // from SettingTransforms.
        val textSetting26Type = typeHandler(String::class)
        val textSetting26Source = settingFlow(appConfig.textSetting26, textSetting26Type, backend, callbacks)
        val textSetting26Name = appConfig.textSetting26.key()
        val textSetting26Mapped = textSetting26Source.preferenceStateIn(dispatcher, SettingMappers.textSetting26Reader)
        register(SettingEntry(textSetting26Name, textSetting26Mapped, false, dispatcher, PreferenceWriter(backend, textSetting26Type, SettingMappers.textSetting26Writer, textSetting26Source, 5)))

        val textSetting27Type = typeHandler(String::class)
        val textSetting27Source = settingFlow(appConfig.textSetting27, textSetting27Type, backend, callbacks)
        val textSetting27Name = appConfig.textSetting27.key()
        val textSetting27Mapped = textSetting27Source.preferenceStateIn(dispatcher, SettingMappers.textSetting27Reader)
        register(SettingEntry(textSetting27Name, textSetting27Mapped, false, dispatcher, PreferenceWriter(backend, textSetting27Type, SettingMappers.textSetting27Writer, textSetting27Source, 5)))

        val textSetting28Type = typeHandler(String::class)
        val textSetting28Source = settingFlow(appConfig.textSetting28, textSetting28Type, backend, callbacks)
        val textSetting28Name = appConfig.textSetting28.key()
        val textSetting28Mapped = textSetting28Source.preferenceStateIn(dispatcher, SettingMappers.textSetting28Reader)
        register(SettingEntry(textSetting28Name, textSetting28Mapped, false, dispatcher, PreferenceWriter(backend, textSetting28Type, SettingMappers.textSetting28Writer, textSetting28Source, 5)))

        val textSetting29Type = typeHandler(String::class)
        val textSetting29Source = settingFlow(appConfig.textSetting29, textSetting29Type, backend, callbacks)
        val textSetting29Name = appConfig.textSetting29.key()
        val textSetting29Mapped = textSetting29Source.preferenceStateIn(dispatcher, SettingMappers.textSetting29Reader)
        register(SettingEntry(textSetting29Name, textSetting29Mapped, false, dispatcher, PreferenceWriter(backend, textSetting29Type, SettingMappers.textSetting29Writer, textSetting29Source, 5)))

        val flagSetting22Type = typeHandler(Boolean::class)
        val flagSetting22Source = settingFlow(appConfig.flagSetting22, flagSetting22Type, backend, callbacks)
        val flagSetting22Name = appConfig.flagSetting22.key()
        val flagSetting22Mapped = flagSetting22Source.preferenceStateIn(dispatcher, SettingMappers.flagSetting22Reader)
        register(SettingEntry(flagSetting22Name, flagSetting22Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting22Type, SettingMappers.flagSetting22Writer, flagSetting22Source, 5)))

        // Double setting on the same handler, flow, state and writer path as the Boolean and
        // String settings; only typeHandler(Double::class) differs.
        val decimalSetting3Type = typeHandler(Double::class)
        val decimalSetting3Source = settingFlow(appConfig.decimalSetting3, decimalSetting3Type, backend, callbacks)
        val decimalSetting3Name = appConfig.decimalSetting3.key()
        val decimalSetting3Mapped = decimalSetting3Source.preferenceStateIn(dispatcher, SettingMappers.decimalSetting3Reader)
        register(SettingEntry(decimalSetting3Name, decimalSetting3Mapped, false, dispatcher, PreferenceWriter(backend, decimalSetting3Type, SettingMappers.decimalSetting3Writer, decimalSetting3Source, 5)))

        val decimalSetting4Type = typeHandler(Double::class)
        val decimalSetting4Source = settingFlow(appConfig.decimalSetting4, decimalSetting4Type, backend, callbacks)
        val decimalSetting4Name = appConfig.decimalSetting4.key()
        val decimalSetting4Mapped = decimalSetting4Source.preferenceStateIn(dispatcher, SettingMappers.decimalSetting4Reader)
        register(SettingEntry(decimalSetting4Name, decimalSetting4Mapped, false, dispatcher, PreferenceWriter(backend, decimalSetting4Type, SettingMappers.decimalSetting4Writer, decimalSetting4Source, 5)))

        val flagSetting23Type = typeHandler(Boolean::class)
        val flagSetting23Source = settingFlow(appConfig.flagSetting23, flagSetting23Type, backend, callbacks)
        val flagSetting23Name = appConfig.flagSetting23.key()
        val flagSetting23Mapped = flagSetting23Source.preferenceStateIn(dispatcher, SettingMappers.flagSetting23Reader)
        register(SettingEntry(flagSetting23Name, flagSetting23Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting23Type, SettingMappers.flagSetting23Writer, flagSetting23Source, 5)))

        val flagSetting24Type = typeHandler(Boolean::class)
        val flagSetting24Source = settingFlow(appConfig.flagSetting24, flagSetting24Type, backend, callbacks)
        val flagSetting24Name = appConfig.flagSetting24.key()
        val flagSetting24Mapped = flagSetting24Source.preferenceStateIn(dispatcher, SettingMappers.flagSetting24Reader)
        register(SettingEntry(flagSetting24Name, flagSetting24Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting24Type, SettingMappers.flagSetting24Writer, flagSetting24Source, 5)))

        val flagSetting25Type = typeHandler(Boolean::class)
        val flagSetting25Source = settingFlow(appConfig.flagSetting25, flagSetting25Type, backend, callbacks)
        val flagSetting25Name = appConfig.flagSetting25.key()
        val flagSetting25Mapped = flagSetting25Source.preferenceStateIn(dispatcher, SettingMappers.flagSetting25Reader)
        register(SettingEntry(flagSetting25Name, flagSetting25Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting25Type, SettingMappers.flagSetting25Writer, flagSetting25Source, 5)))

        // The only Int setting named through key(). Its value still goes through
        // typeHandler(Int::class) in both the flow and the writer.
        val countSetting8Type = typeHandler(Int::class)
        val countSetting8Source = settingFlow(appConfig.countSetting8, countSetting8Type, backend, callbacks)
        val countSetting8Name = appConfig.countSetting8.key()
        val countSetting8Mapped = countSetting8Source.preferenceStateIn(dispatcher, SettingMappers.countSetting8Reader)
        register(SettingEntry(countSetting8Name, countSetting8Mapped, false, dispatcher, PreferenceWriter(backend, countSetting8Type, SettingMappers.countSetting8Writer, countSetting8Source, 5)))

        val flagSetting26Type = typeHandler(Boolean::class)
        val flagSetting26Source = settingFlow(appConfig.flagSetting26, flagSetting26Type, backend, callbacks)
        val flagSetting26Name = appConfig.flagSetting26.key()
        val flagSetting26Mapped = flagSetting26Source.preferenceStateIn(dispatcher, SettingMappers.flagSetting26Reader)
        register(SettingEntry(flagSetting26Name, flagSetting26Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting26Type, SettingTransforms.flagSetting26Writer, flagSetting26Source, 5)))

        // SettingTransforms supplies reader and writer from flagSetting27 to the last block.
        val flagSetting27Type = typeHandler(Boolean::class)
        val flagSetting27Source = settingFlow(appConfig.flagSetting27, flagSetting27Type, backend, callbacks)
        val flagSetting27Name = appConfig.flagSetting27.key()
        val flagSetting27Mapped = flagSetting27Source.preferenceStateIn(dispatcher, SettingTransforms.flagSetting27Reader)
        register(SettingEntry(flagSetting27Name, flagSetting27Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting27Type, SettingTransforms.flagSetting27Writer, flagSetting27Source, 5)))

        // The only setting built with typeHandler(Long::class); no other block here uses Long.
        val longSettingType = typeHandler(Long::class)
        val longSettingSource = settingFlow(appConfig.longSetting, longSettingType, backend, callbacks)
        val longSettingName = appConfig.longSetting.key()
        val longSettingMapped = longSettingSource.preferenceStateIn(dispatcher, SettingTransforms.longSettingReader)
        register(SettingEntry(longSettingName, longSettingMapped, false, dispatcher, PreferenceWriter(backend, longSettingType, SettingTransforms.longSettingWriter, longSettingSource, 5)))

        // The only Float setting, separate from the Double settings built with
        // typeHandler(Double::class).
        val floatSettingType = typeHandler(Float::class)
        val floatSettingSource = settingFlow(appConfig.floatSetting, floatSettingType, backend, callbacks)
        val floatSettingName = appConfig.floatSetting.key()
        val floatSettingMapped = floatSettingSource.preferenceStateIn(dispatcher, SettingTransforms.floatSettingReader)
        register(SettingEntry(floatSettingName, floatSettingMapped, false, dispatcher, PreferenceWriter(backend, floatSettingType, SettingTransforms.floatSettingWriter, floatSettingSource, 5)))

        // String setting registered after the Long and Float ones. Registration follows block
        // order, not value type.
        val textSetting30Type = typeHandler(String::class)
        val textSetting30Source = settingFlow(appConfig.textSetting30, textSetting30Type, backend, callbacks)
        val textSetting30Name = appConfig.textSetting30.key()
        val textSetting30Mapped = textSetting30Source.preferenceStateIn(dispatcher, SettingTransforms.textSetting30Reader)
        register(SettingEntry(textSetting30Name, textSetting30Mapped, false, dispatcher, PreferenceWriter(backend, textSetting30Type, SettingTransforms.textSetting30Writer, textSetting30Source, 5)))

        val flagSetting28Type = typeHandler(Boolean::class)
        val flagSetting28Source = settingFlow(appConfig.flagSetting28, flagSetting28Type, backend, callbacks)
        val flagSetting28Name = appConfig.flagSetting28.key()
        val flagSetting28Mapped = flagSetting28Source.preferenceStateIn(dispatcher, SettingTransforms.flagSetting28Reader)
        register(SettingEntry(flagSetting28Name, flagSetting28Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting28Type, SettingTransforms.flagSetting28Writer, flagSetting28Source, 5)))

        // Last registration. Once it returns, every val field has been assigned and the
        // constructor finishes.
        val flagSetting29Type = typeHandler(Boolean::class)
        val flagSetting29Source = settingFlow(appConfig.flagSetting29, flagSetting29Type, backend, callbacks)
        val flagSetting29Name = appConfig.flagSetting29.key()
        val flagSetting29Mapped = flagSetting29Source.preferenceStateIn(dispatcher, SettingTransforms.flagSetting29Reader)
        register(SettingEntry(flagSetting29Name, flagSetting29Mapped, false, dispatcher, PreferenceWriter(backend, flagSetting29Type, SettingTransforms.flagSetting29Writer, flagSetting29Source, 5)))
    }

    /**
     * Forwards the entry to propertyFactory.add and returns its result unchanged. It reads the
     * property, not a parameter, so calling it during init depends on the property having been set
     * first. It is public, so code outside this class can add further entries to the same
     * propertyFactory.
     */
    fun register(entry: SettingEntry): SettingEntry {
        return propertyFactory.add(entry)
    }
}
