package app.lists

/** A list of strings that may be absent (the DI hands `CacheSettings` one as its list source). */
interface StringListSource {
    /** The list, or null when there is none. */
    fun items(): List<String>?
}
