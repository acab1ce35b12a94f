package app.ui.spec

import animation.AnimatedViewSpec
import app.feed.render.ViewSpec

/**
 * Layout spec of a screen's action button (get, buy, download progress): each kind carries the
 * [animatedViewSpec] that animates the button between its states. [kind] tells the kinds apart;
 * the collection buttons all pass 14.
 */
abstract class ActionButtonViewSpec(val kind: Int) : ViewSpec {
    abstract val animatedViewSpec: AnimatedViewSpec
}
