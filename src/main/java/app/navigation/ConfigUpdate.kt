package app.navigation

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Base of every screen argument: what a navigation to a screen carries (the screen and its
 * parameters). Each screen's argument subclasses it.
 */
abstract class ConfigUpdate {
    companion object {
        /** The sealed serializer of every argument (ScreenArgumentRegistry kind 0), built on first use. */
        @Suppress("UNCHECKED_CAST")
        val serializerLazy: Lazy<KSerializer<ConfigUpdate>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { ScreenArgumentRegistry(0)() as KSerializer<ConfigUpdate> }

        fun serializer(): KSerializer<ConfigUpdate> = serializerLazy.value
    }

    /**
     * This argument as a route's argument segment carries it: its JSON under the sealed
     * serializer, in URL-safe Base64 (what `ScreenArgumentParser.parseScreenArgument` reads back).
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun value(): String = Base64.UrlSafe.encode(Json.Default.encodeToString(serializer(), this).toByteArray(Charsets.UTF_8))
}
