package app.format

import java.util.Locale

/** Writes a number with a fixed count of decimals, as the debug menu shows the image scales. */
object FloatFormatter {
    @JvmStatic
    fun format(value: Float, decimals: Int): String = String.format(Locale.ROOT, "%.${decimals}f", value)
}
