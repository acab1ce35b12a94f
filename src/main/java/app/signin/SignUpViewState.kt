package app.signin

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.image.IconRes
import app.signin.button.SignInButtonViewState
import app.signin.button.SignInOptionsViewState
import app.text.TextContent
import app.upgrade.UpgradeButtonViewState

/**
 * The welcome (sign-up) screen: the logo and the welcome image, the title, the sign-in choices and
 * button, the upgrade button (null when no upgrade is offered), the "skip for now" text and what
 * skipping does.
 */
data class SignUpViewState(
    val logo: IconRes,
    val image: IconRes,
    val title: TextContent,
    val signInOptions: SignInOptionsViewState?,
    val signInButton: SignInButtonViewState?,
    val upgradeButton: UpgradeButtonViewState?,
    val skipText: TextContent,
    val onSkip: () -> Unit,
) : ViewState {
    override fun viewId(): ViewId? = null
}
