package graphics

import androidx.compose.ui.graphics.Color

/** Colours that leave the choice to the system. */
object ColorDefaults {
    /** A system bar colour that sets nothing, so the bar keeps the colour the system gives it. */
    val systemBarDefault: Color = Color.Unspecified
}
