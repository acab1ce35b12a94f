package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import theme.ThemeDimensions

/** Modifiers sized by the theme's dimensions. */
object Modifiers {
    /** [modifier] kept the theme's screen padding from the window's sides. */
    @JvmStatic
    fun screenPadding(modifier: Modifier, dimensions: ThemeDimensions): Modifier =
        modifier.padding(horizontal = dimensions.layout.screenPadding)
}
