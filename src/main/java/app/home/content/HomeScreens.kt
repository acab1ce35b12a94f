package app.home.content

import androidx.compose.ui.graphics.Color
import app.screen.ScreenSpec

/** The screen the home tab shows when the primary home screen is not used. */
interface HomeFallbackScreen : ScreenSpec

/** The home tab's primary screen. */
interface HomePrimaryScreen : ScreenSpec

/** A home screen that shows a list. */
interface HomeListScreen : ScreenSpec

/** A home screen under a coloured header; the status bar takes the header's colour. */
interface HomeColoredScreen : ScreenSpec {
    val header: HomeHeader
}

/** The header of a [HomeColoredScreen]. */
class HomeHeader(val color: HeaderColor)

/** A header's colour, packed as a Compose colour. */
class HeaderColor(val value: Long) {
    /** This colour with its alpha set to [alpha], packed. */
    fun withAlpha(alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}

/** One section of the home screen; the home screen lists its two sections in order. */
interface HomeSection
