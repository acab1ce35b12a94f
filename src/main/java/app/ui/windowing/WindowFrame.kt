/*
 * Pairs window insets with a window size. Default describes a 375 by 740 dp window at 750 by 1480
 * px with a 20 dp status bar and no navigation bar inset.
 */
package app.ui.windowing

data class WindowFrame(
    val windowInsets: WindowInsets2,
    val windowSize: WindowSize,
) {
    companion object {
        @JvmField
        val Zero = WindowFrame(WindowInsets2.DEFAULT, WindowSize.DEFAULT)
        val Default = WindowFrame(
            WindowInsets2(20f, 0f),
            WindowSize(375f, 740f, 750, 1480)
        )
    }
}
