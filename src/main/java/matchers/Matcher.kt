package matchers

import model.MatchItem

/** A check of an item: [description] says what must hold, [matches] tests it, [describeMismatch] tells why an item fails it. */
interface Matcher {
    val description: String

    fun matches(item: MatchItem): Boolean

    fun describeMismatch(item: MatchItem): String
}
