/*
 * Serializable screen argument carrying a DesignId, identified by its fixed serial name when
 * encoded as a ConfigUpdate.
 */
package app.navigation

import app.content.id.DesignId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("telmeto.screen.ScreenArgument.DesignIdScreenArgument")
data class DesignIdScreenArgument(val designId: DesignId) : ConfigUpdate() {
    companion object
}
