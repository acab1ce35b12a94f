package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The search metadata tree the settings download decodes: one entry per remix (its names, artists,
 * genres, moods, instruments, themes, keywords and primary text) and the artists' and folders'
 * names with the texts they can be found by. The search collector turns it into [Node2]s,
 * [SearchArtistMetadata] and [SearchFolderMetadata].
 */
@Serializable
data class Tree(
    val entries: List<Entry> = emptyList(),
    val artists: List<Named> = emptyList(),
    val folders: List<Named> = emptyList(),
) {
    /** One remix: [remixName] is its id, the other fields the texts it is found by. */
    @Serializable
    data class Entry(
        val remixName: String,
        val name: String,
        val altName: String? = null,
        val artistNames: List<String> = emptyList(),
        val genres: List<String> = emptyList(),
        val moods: List<String> = emptyList(),
        val instruments: List<String> = emptyList(),
        val themes: List<String> = emptyList(),
        val keywords: List<String> = emptyList(),
        val primary: String? = null,
    )

    /** An artist or folder: its id [name] and the texts ([links]) it is found by. */
    @Serializable
    data class Named(
        val name: String,
        val links: List<String> = emptyList(),
    )

    companion object {
        /** The configuration the tree is read and written with; fields it doesn't know are skipped. */
        val json = Json { ignoreUnknownKeys = true }

        /** Reads a tree from its JSON text; malformed text throws a SerializationException. */
        fun decode(text: String): Tree = json.decodeFromString(serializer(), text)
    }
}
