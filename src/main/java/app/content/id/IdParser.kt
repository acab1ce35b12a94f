/*
 * Turns a string of the form prefix::name into the Id subclass that the prefix selects, and throws
 * IllegalArgumentException for a malformed string or an unknown prefix.
 */
package app.content.id

class IdParser {
    companion object {
    @JvmStatic
    fun parse(exportString: String): Id {
        // A string without :: would split into one part; this check rejects it first with its own
        // message.
        require(exportString.contains("::")) { "Short string must contain separator: ::, exportString: $exportString" }
        val parts = exportString.split("::")
        // "a::b::c" splits into three parts and is rejected, so the name itself can never contain
        // ::.
        require(parts.size == 2) { "Short string must contain exactly one separator: ::, exportString: $exportString" }

        val prefix = parts[0]
        val name = parts[1]

        // Prefixes match exactly and are case-sensitive; "id~c" matches nothing and reaches the
        // else branch.
        return when (prefix) {
            "id~cat" -> CategoryId(name)
            "id~col" -> CollectionId(name)
            "id~d" -> DesignId(name)
            "id~r" -> RemixId(name)
            "id~s" -> StyleId(name)
            "id~sc" -> StoryCollectionId(name)
            "id~colg" -> CollectionGroupId(name)
            "id~a" -> ArtistId(name)
            "id~f" -> FolderId(name)
            else -> throw IllegalArgumentException("Unknown prefix: $prefix for exportString: $exportString")
        }
    }
}
}
