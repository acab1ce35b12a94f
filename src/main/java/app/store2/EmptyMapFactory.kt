/*
 * Supplies either a fresh empty insertion-ordered ValueState or null, chosen by the mode fixed in
 * each of the two shared instances.
 */
package app.store2

import java.util.LinkedHashMap

internal class EmptyMapFactory private constructor(private val mode: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (mode) {
        0 -> ValueState(LinkedHashMap())
        else -> null
    }

    companion object {
        val mapFactory: EmptyMapFactory = EmptyMapFactory(0)
        val nullFactory: EmptyMapFactory = EmptyMapFactory(1)
    }
}
