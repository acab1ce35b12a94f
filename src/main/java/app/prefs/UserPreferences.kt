package app.prefs

/** The user's stored values the review prompt reads (SingleDefinitionFactory3 kind 11). */
interface UserPreferences {
    /** When the prompt was last shown, in milliseconds; -1 when it never was. */
    fun lastShownAt(): Value<Long>

    /** How many times the prompt has been shown. */
    fun shownCount(): Value<Int>

    /** One stored value. */
    fun interface Value<T> {
        fun get(): T
    }
}
