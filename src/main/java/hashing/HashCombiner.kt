@file:JvmName("HashCombiner")

package hashing

/** One step of a 31-style hash: adds [value] to the running [hash], then multiplies by [multiplier]. */
fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

/** The same step for a float field, by its [Float.hashCode]. */
fun combine(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

/** The same step for an object field, by its [Any.hashCode]. */
fun combine(value: Any, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
