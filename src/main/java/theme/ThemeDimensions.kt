package theme

import androidx.compose.ui.unit.Dp
import app.artist.Dimens

/** A theme's sizes ([Theme.dimensions]): those of its screens' layout. */
class ThemeDimensions(val layout: LayoutDimensions) {
    companion object {
        /** The app's spacing scale's medium step on both. */
        val Default = ThemeDimensions(LayoutDimensions(Dimens.mediumSpacing, Dimens.mediumSpacing))
    }
}

/** The padding a screen keeps from the window's sides ([screenPadding]) and from its bottom ([bottomPadding]). */
class LayoutDimensions(val screenPadding: Dp, val bottomPadding: Dp)
