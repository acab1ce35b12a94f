/*
 * Pairs a string key with a long value that may be null.
 */
package app.work

data class Preference(val key: String, val value: Long?)
