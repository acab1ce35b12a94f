package model

/**
 * One setting as the repository starts it: its key and the value it starts from, which is the
 * config default or, once a backend holds the key, the stored value put in its place.
 */
class SettingValue(private val value: Any?, val key: String) {

    /** The value this setting starts from when no newer value has been stored. */
    fun defaultValue(): Any? = value

    /** The setting's name, which is its [key]. */
    val name: String
        get() = key

    /** Same as [key]. */
    fun key(): String = key
}
