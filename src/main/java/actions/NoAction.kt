package actions

import app.feed.render.Action

/** The action of a dialog button that only closes it. */
object NoAction : Action {
    override fun invoke() {
    }
}
