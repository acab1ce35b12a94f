package palette

import androidx.compose.ui.graphics.Color

/** Arithmetic on packed Compose colours (`Color.value` as a Long). */
object ColorOps {
    /** [color] with its red, green and blue scaled by [factor] (0.97 darkens it slightly); alpha kept. */
    @JvmStatic
    fun scale(color: Long, factor: Float): Long {
        val c = Color(color.toULong())
        return Color(c.red * factor, c.green * factor, c.blue * factor, c.alpha, c.colorSpace).value.toLong()
    }
}
