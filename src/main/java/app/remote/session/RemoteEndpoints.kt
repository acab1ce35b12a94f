package app.remote.session

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Data class for RemoteEndpoints
 */
@Serializable
public data class RemoteEndpoints(
    /**
     * the endpoints for content
     */
    val content: String,

    /**
     * the endpoints for search
     */
    val search: String,

    /**
     * the media map
     */
    val media: RemoteEndpointMediaMap,
) {
    /**
     * Uses the default Json settings: unknown keys, missing fields and a media root failing its
     * check all make decoding throw.
     */
    /**
     * The key `app.settings.SettingsRepository` downloads its settings by: the search endpoint,
     * whose document is the search tree it decodes.
     */
    val settingsKey: String
        get() = search

    public companion object {
        /**
         * decode json into remote endpoints, throwing if this json is incorrect
         */
        fun fromJson(string: String): RemoteEndpoints =
            Json.decodeFromString(serializer(), string)
    }
}
