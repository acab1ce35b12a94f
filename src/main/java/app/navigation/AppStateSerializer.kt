package app.navigation

import app.reward.error.AppState
import kotlinx.serialization.KSerializer

/**
 * AppState's sealed serializer (the one AppState.Companion hands out) as an object the
 * serialization plugin can name for a property of that Java type.
 */
@Suppress("UNCHECKED_CAST")
object AppStateSerializer : KSerializer<AppState> by (AppState.Companion.serializer() as KSerializer<AppState>)
