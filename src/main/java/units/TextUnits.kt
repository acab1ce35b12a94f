package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Compose's [TextUnit] functions in the form Java calls them: a TextUnit is its packed long there
 * (`app.fontsize.FontSizeRange` holds its sizes so).
 */
object TextUnits {
    /** The unit types a packed TextUnit can carry: unspecified, sp, em. */
    @JvmField
    val TYPES: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    @JvmStatic
    @JvmName("value")
    fun value(unit: TextUnit): Float = unit.value

    @JvmStatic
    @JvmName("describe")
    fun describe(unit: TextUnit): String = unit.toString()

    @JvmStatic
    @JvmName("same")
    fun same(first: TextUnit, second: TextUnit): Boolean = first == second
}
