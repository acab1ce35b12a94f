/*
 * Serializable screen argument carrying an AppState, which is encoded through AppStateSerializer
 * and identified by its fixed serial name as a ConfigUpdate.
 */
package app.navigation

import app.reward.error.AppState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("telmeto.screen.ScreenArgument.ErrorScreenArgument")
data class ErrorScreenArgument(val errorScreen: @Serializable(with = AppStateSerializer::class) AppState) : ConfigUpdate() {
    companion object
}
