/*
 * Serializable app state whose only field is a nullable error message.
 */
package app.reward.error

import kotlinx.serialization.Serializable

@Serializable
data class SignIn(
    val errorMessage: String?,
) : AppState()
