/*
 * Keeps restored values per key alongside lists of providers registered per key, so callers can
 * take restored values one at a time and build a snapshot that merges restored data with current
 * provider output. Every non-null provider value passes through the supplied validator before it
 * enters the snapshot.
 */
package app.store2

import app.ui.common.ComposeHelpers
import app.ui.render.ValueFormatter
import com.google.firebase.auth.RegistryEntry
import java.util.ArrayList
import java.util.LinkedHashMap

internal class ValueRegistry(
    sourceMap: Map<String, Any?>?,
    validator: Function1<Any?, Any?>,
) : ValueAccess {
    private val validator: Function1<Any?, Any?> = validator

    /**
     * Each key holds a list of restored values; the source map is copied, so removals here leave
     * it untouched.
     */
    internal val values: MutableMap<String, Any?> = sourceMap?.toMutableMap()
        ?: LinkedHashMap()

    val providers: MutableMap<String?, Any?> = LinkedHashMap()

    override fun isValid(value: Any): Boolean {
        val result = this.validator.invoke(value)
        return result as Boolean
    }

    /**
     * Hands out restored values in order: for [a, b, c] it returns a and keeps [b, c]; a key with
     * one value, or an empty list, is removed and yields that value or null.
     */
    override fun take(name: String): Any? {
        val entry = this.values.remove(name) as List<Any?>?
        return if (entry != null && !entry.isEmpty()) {
            if (entry.size > 1) {
                this.values[name] = entry.subList(1, entry.size)
            }
            entry[0]
        } else {
            null
        }
    }

    override fun register(key: String, provider: Function0<Any>): RegistryHandle {
        // An empty key, or one made only of blank characters, is rejected with
        // IllegalArgumentException.
        if (key.any { !ComposeHelpers.isBlankChar(it) }) {
            // Several providers may share one key; they are kept in registration order.
            this.providers.getOrPut(key) { ArrayList<Any>() }.let {
                @Suppress("UNCHECKED_CAST")
                (it as MutableList<Any>).add(provider)
            }
            return RegistryEntry(this, key, provider)
        }
        throw IllegalArgumentException("Registered key is empty or blank")
    }

    fun buildSnapshot(): MutableMap<String, Any?> {
        val result: MutableMap<String, Any?> = this.values.toMutableMap()
        for (entry in this.providers.entries) {
            val key = entry.key as String
            val provider = entry.value as List<Function0<Any?>>
            // A single provider returning null leaves any restored value for that key in place;
            // with several providers nulls stay in the list so positions match registration order.
            if (provider.size == 1) {
                provider[0].invoke()?.let { value ->
                    if (!isValid(value)) {
                        throw IllegalStateException(ValueFormatter.describe(value).toString())
                    }
                    result[key] = listOf(value)
                }
            } else {
                val list = ArrayList<Any?>(provider.size)
                for (function in provider) {
                    val value = function.invoke()
                    if (value != null && !isValid(value)) {
                        throw IllegalStateException(ValueFormatter.describe(value).toString())
                    }
                    list.add(value)
                }
                result[key] = list
            }
        }
        return result
    }


}
