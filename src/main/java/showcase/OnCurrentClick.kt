package showcase

import app.content.id.RemixId

/** What the current-wallpaper button does when tapped, handed the wallpaper's id. */
typealias OnCurrentClick = (RemixId) -> Unit
