package app.settings6

import kotlin.reflect.KClass

/**
 * The accessor that reads and writes values of [type] on a settings backend. Only the six
 * primitive setting types are stored; any other type is refused.
 */
@Suppress("UNCHECKED_CAST")
fun typeHandler(type: KClass<*>): SettingsAccessor<Any?> =
    when (type) {
        Boolean::class -> BooleanSettingsAccessor
        String::class -> StringSettingsAccessor
        Int::class -> IntSettingsAccessor
        Long::class -> LongSettingsAccessor
        Float::class -> FloatSettingsAccessor
        Double::class -> DoubleSettingsAccessor
        else -> throw IllegalArgumentException("Unsupported setting type: $type")
    } as SettingsAccessor<Any?>

/** An accessor of any setting type, as [typeHandler] hands them out. */
typealias AnySettingsAccessor = SettingsAccessor<Any?>
