package app.theme

import androidx.compose.ui.graphics.Color

/** Fixed content colours, as packed colour values (what [CustomColor] holds). */
object ContentColors {
    /**
     * The grey of a secondary label on a filled button. Its value is not in the tree: the plainest
     * reading, Compose's [Color.Gray].
     */
    @JvmField
    val Muted: Long = Color.Gray.value.toLong()
}
