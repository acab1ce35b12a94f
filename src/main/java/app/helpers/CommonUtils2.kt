/*
 * Standalone helpers that share no state, each working only on its arguments: hash-combining steps
 * of the form (initial + hashCode) * multiplier, string building, registration of a bean
 * definition in a module, reading a binder from a parcel, settings lookups, logging and a
 * side-number-to-name table.
 */
package app.helpers

import android.os.Parcel
import Vj.BeanDefinition
import app.menu.ui.ViewContent
import app.settings6.SettingsBackend
import app.settings8.DefaultSettingsProvider
import ie.BinderInterface
import ie.BinderInterfaces
import l1.SettingValue
import pa.Logger
import te.BooleanConfigContinuation5
import te.PreparedConnection
import hc.SettingEntry
import k7.SettingTypes
import Xj.a_2
import Zj.Module
import Mj.w_2
import z2.KeyBuilder

/**
 * Int arithmetic wraps on overflow; for example, seed 0f (hash 0) with initial 1 and multiplier 31
 * gives 31.
 */
fun hashFloat(seed: Float, initial: Int, multiplier: Int): Int =
    (initial + seed.hashCode()) * multiplier

fun hashList(initial: Int, multiplier: Int, items: List<*>): Int =
    (initial + items.hashCode()) * multiplier

/**
 * Boolean hashes are 1231 for true and 1237 for false, so true with initial 0 and multiplier 31
 * gives 38161.
 */
fun hashBoolean(initial: Int, multiplier: Int, value: Boolean): Int =
    (initial + value.hashCode()) * multiplier

/**
 * The same instance that is stored under the key built from type, qualifier and scope qualifier is
 * returned to the caller.
 */
fun registerMapping(def: BeanDefinition<*>, module: Module): a_2<*> {
    val instance = a_2(def)
    module.mappings[KeyBuilder.keyOf(def.primaryType, def.qualifier, def.scopeQualifier)] = instance
    return instance
}

/**
 * The parcel is recycled once the binder is read, so callers must not touch it afterwards.
 */
fun readBinderInterface(parcel: Parcel): BinderInterface {
    val interfaceToken = parcel.readStrongBinder()
    val binder = BinderInterfaces.asInterface(interfaceToken)
    parcel.recycle()
    return binder
}

/**
 * Only the entry under key is read.
 */
fun getBundleValue(
    bundle: android.os.Bundle,
    name: String,
    value: String,
    def: String,
    key: String
): Any? = bundle.get(key)

fun resolveCached(keyValue: SettingValue, handler: ViewContent, key: SettingsBackend, name: String): Any? =
    handler.getStoredValue(key, name, keyValue.provider.invoke())

fun concatWithChar(value: Char, str: String, ch: String): String =
    StringBuilder(str).append(ch).append(value).toString()

/**
 * The value goes in before the separator, so 5 and "," on an empty builder give "5,".
 */
fun appendLong(value: Long, ch: String, sb: StringBuilder): String {
    sb.append(value)
    sb.append(ch)
    return sb.toString()
}

fun concat(prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(suffix).toString()
}

fun startBuilder(num: Int, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(num).append(suffix)
}

fun singletonSet(key: String): Set<w_2> = setOf(w_2(key))

fun createViewModel(
  settingsProvider: DefaultSettingsProvider,
  key: SettingEntry,
  kotlinClass: Class<*>
): ViewContent {
    settingsProvider.register(key)
    return SettingTypes.createFor(kotlinClass.kotlin)
}

/**
 * The order matters: the connection is opened, then initialized, then reset before it is returned.
 */
fun openAndPrepare(settingsConfig: BooleanConfigContinuation5): PreparedConnection {
    val con = settingsConfig.open()
    con.initialize()
    con.reset()
    return con
}

fun logInt(value: Int, tag: String, name: String) {
    Logger.log(name, StringBuilder(tag).append(value).toString())
}

fun logString(tag: String, value: String, name: String) {
    Logger.log(name, StringBuilder(tag).append(value).toString())
}

/**
 * For example, 2 gives LEFT and 9 gives CENTER_Y; any value outside 1..9 throws
 * NullPointerException.
 */
fun sideName(side: Int): String = when (side) {
    1 -> "NONE"
    2 -> "LEFT"
    3 -> "TOP"
    4 -> "RIGHT"
    5 -> "BOTTOM"
    6 -> "BASELINE"
    7 -> "CENTER"
    8 -> "CENTER_X"
    9 -> "CENTER_Y"
    else -> throw NullPointerException()
}
