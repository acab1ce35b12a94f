package screenargs

import app.content.id.RemixId
import app.navigation.ConfigUpdate
import content.PanelId

/** Opens a panel, optionally scrolled to [firstWallpaperId]. */
data class PanelArgument(val panelId: PanelId, val firstWallpaperId: RemixId?) : ConfigUpdate()
