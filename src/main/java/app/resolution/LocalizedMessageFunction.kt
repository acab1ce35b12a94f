/*
 * Maps one argument to a translated string from Network2, where kind chooses the key and how the
 * argument is cast.
 */
package app.resolution

import app.ui.util.Formatter

class LocalizedMessageFunction(val strings: Network2, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any {
        // Any kind other than 0 or 1 falls to the error format.
        when (kind) {
            0 -> {
                val following = arg as Boolean
                val lookup = strings.lookup(if (following) "follow" else "followArtist")
                return lookup
            }
            1 -> {
                val count = arg as Int
                // A count of 1 picks the Single key, and 0, 2 or more pick the Plural key.
                val key = if (count == 1) "selectRemainingArtistsForYourHomeFeedSingle"
                          else "selectRemainingArtistsForYourHomeFeedPlural"
                return Formatter.format(strings.lookup(key), count)
            }
            else -> return Formatter.format(strings.lookup("errorString"), arg as String)
        }
    }
}
