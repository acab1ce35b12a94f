/*
 * Profile fields read from a Google account; accessToken defaults to null.
 */
package app.googleauth

data class GoogleAuthData(
    val idToken: String?,
    val accessToken: String? = null,
    val name: String?,
    val photoUrl: String?,
)
