package items

import app.feed.DEFAULT_FLAGS
import app.feed.render.ViewNode
import app.spacer.SpacerViewState
import units.DpOptional

/** The feeds' shared spacer nodes: a small [SPACER] (a header's or the search footer) and the [FOOTER] under a feed. */
object Cursor2Defaults {
    @JvmField
    val SPACER: ViewNode = ViewNode(SpacerViewState(height = DpOptional(16f)), DEFAULT_FLAGS, false)

    @JvmField
    val FOOTER: ViewNode = ViewNode(SpacerViewState(height = DpOptional(100f)), DEFAULT_FLAGS, false)
}
