package app.format

/** Formats one item as a line of text; [kind] selects how (kind 12: a pipeline item, by its text). */
class ItemFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        12 -> item.toString()
        // The artist view model's stored recent ids (17) and the copy it builds and drops (18): each
        // id's name.
        17, 18 -> (item as app.content.id.ArtistId).name
        else -> throw IllegalArgumentException("Unknown ItemFormatter kind: $kind")
    }
}
