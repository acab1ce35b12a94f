package app.ui.offset

/** The top bar's current vertical offset in pixels (it moves up as a feed scrolls). */
fun interface TopBarOffsetProvider {
    fun offset(): Float
}

/** The vertical offset in pixels a feed's content is drawn at. */
fun interface ContentOffsetProvider {
    fun offset(): Float
}
