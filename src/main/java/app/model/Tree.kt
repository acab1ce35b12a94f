package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The search tree as the backend sends it (JSON): the remix [entries] with the texts each can be
 * found by, and the [artists] and [folders] with theirs.
 */
@Serializable
data class Tree(
    val entries: List<Entry> = emptyList(),
    val artists: List<Named> = emptyList(),
    val folders: List<Named> = emptyList(),
) {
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

    /** An artist or folder and the texts it can be found by. */
    @Serializable
    data class Named(val name: String, val links: List<String> = emptyList())

    companion object {
        @JvmField
        val json = Json { ignoreUnknownKeys = true }

        fun decode(value: String): Tree = json.decodeFromString(serializer(), value)
    }
}
