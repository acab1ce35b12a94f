package app.signin.button

import app.feed.render.EventDispatch
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.image.IconRes
import app.text.TextContent
import shape.SingleShape

/** The sign-in button: its size, the provider's icon, its label, its shape and what a tap sends (null: not tappable). */
data class SignInButtonViewState(
    val size: ButtonSize,
    val icon: IconRes,
    val label: TextContent,
    val shape: SingleShape,
    val action: EventDispatch?,
) : ViewState {
    override fun viewId(): ViewId? = null
}
