package content

import app.content.id.RemixId

/** An id that refers to a panel (a wallpaper, whose showcase opens). */
interface PanelRefId {
    fun panelId(): RemixId
}
