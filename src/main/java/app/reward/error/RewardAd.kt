/*
 * Serializable app state for a wallpaper id with an optional error message.
 */
package app.reward.error

import app.content.id.RemixId
import kotlinx.serialization.Serializable

@Serializable
data class RewardAd(
    val wallpaperId: RemixId,
    val errorMessage: String?,
) : AppState() {
    companion object
}
