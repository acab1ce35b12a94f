package functions

import app.strings.TranslationData

/**
 * Lazily built values of the string holders; [kind] 26 is the translation table of
 * [app.strings.DefaultLanguageHolder] (its [owner]).
 */
class DeferredFactory(private val owner: Any?, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        26 -> TranslationData()
        else -> throw IllegalArgumentException("Unknown factory kind $kind for $owner")
    }
}
