package app.lists

/** The lowercase entries a `StringListSource`'s items are matched against. */
object MatchList {
    /** No entries are shown anywhere in the tree, so the set is empty. */
    val values: Set<String> = emptySet()
}
