package app.popup

import app.feed.render.ClickAction
import app.image.IconRes

/** An overflow button opening a popup menu: its icon, its horizontal and vertical margins in dp, and its click. */
data class PopupMenuButton(
    val icon: IconRes,
    val horizontalMargin: Float,
    val verticalMargin: Float,
    val onClick: ClickAction,
) {
    companion object {
        const val DefaultMargin = 8f
    }
}
