package app.locale

/**
 * A language the app is offered in, with the lowercase two-letter ISO codes (of the language
 * itself or of a country speaking it) that pick it.
 */
enum class Language(val isoCodes: List<String>) {
    English(CountryCodes.countryCodes);

    companion object {
        /** The language one of whose codes is [iso] (matched as written), or null. */
        @JvmStatic
        fun findLanguageByIso(iso: String): Language? = entries.firstOrNull { iso in it.isoCodes }
    }
}
