package app.artist

import androidx.compose.ui.unit.Dp

/** The screen's layout measures, handed to the screens that lay out feeds; the root navigator only holds it. */
class LayoutMetrics(val layoutState: LayoutProvider) : app.support.ScreenSupport {
    /** The window width in dp, read from the current frame. */
    val windowWidth: Float
        get() = layoutState.windowFrame.value.value.windowSize.deviceWidth

    /** The side margin in dp that screens keep on each side of the window. */
    val gutter: Float
        get() = 16f

    /** The width in dp that content takes: the window less a gutter each side, whole dp. */
    fun contentWidth(): Int = (windowWidth - gutter * 2).toInt()

    /** The height in dp that content takes: the window height, whole dp. */
    fun contentHeight(): Int = layoutState.windowFrame.value.value.windowSize.deviceHeight.toInt()

    /** The side in dp of an icon's square touch target. */
    fun iconSize(): Int = 48

    /** The spacing in dp that screens keep between and around their blocks: the side margin. */
    fun spacing(): Float = gutter

    /** The window's top inset in dp (the status bar's height), read from the current frame. */
    fun topInset(): Float = layoutState.windowFrame.value.value.windowInsets.statusBarHeight

    /** Whether the window is short (under 480 dp high, Material's compact height), where screens drop what they can spare. */
    fun isCompact(): Boolean = layoutState.windowFrame.value.value.windowSize.deviceHeight < 480f

    /**
     * The size of the reward-ad error screen's upgrade box: the content width by two thirds of the
     * content height, as [ArtistViewStateMapper] sizes its exhibit card.
     */
    val windowSize: androidx.compose.ui.unit.DpSize
        get() = androidx.compose.ui.unit.DpSize(Dp(contentWidth().toFloat()), Dp((contentHeight() * 2 / 3).toFloat()))

    /** The window height, read from the current frame. */
    val windowHeight: Dp
        get() = Dp(layoutState.windowFrame.value.value.windowSize.deviceHeight)

    /** The window's bottom inset (the navigation bar's height), read from the current frame. */
    val bottomBarHeight: Dp
        get() = Dp(layoutState.windowFrame.value.value.windowInsets.navigationBarHeight)
}
