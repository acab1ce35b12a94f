/*
 * Bundles one app icon's resources for settings: two preview states, the icon itself and an
 * optional lock image.
 */
package app.debug

import app.feed.render.RenderableState
import app.image.IconRes

public data class SettingAppIconViewState(
    public val panelsIconPreviewSelected: IconRes,
    public val panelsIconPreviewUnselected: IconRes?,
    public val panelsIcon: IconRes,
    public val lockedImage: IconRes?,
) : RenderableState
