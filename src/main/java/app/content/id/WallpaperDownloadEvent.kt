/*
 * Pairs an id with Long times and encodes itself as JSON.
 */
package app.content.id

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
public data class WallpaperDownloadEvent(
    public val id: String,
    public val times: List<Long>,
) {
    /**
     * Encoded once on first read, then reused.
     */
    public val serialized: String by lazy { toJson() }

    public fun toJson(): String =
        Json.encodeToString(serializer(), this)
}
