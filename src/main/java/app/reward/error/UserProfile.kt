/*
 * Serializable app state holding a single non-null error message string.
 */
package app.reward.error

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val errorMessage: String,
) : AppState()
