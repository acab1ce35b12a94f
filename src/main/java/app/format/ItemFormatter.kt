package app.format

/** Formats one item as a line of text; [kind] selects how (kind 12: a pipeline item, by its text). */
class ItemFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        12 -> item.toString()
        else -> throw IllegalArgumentException("Unknown ItemFormatter kind: $kind")
    }
}
