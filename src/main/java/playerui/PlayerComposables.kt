package playerui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.fontsize.TextDescriber
import app.image.IconRes
import app.image.renderImage
import app.playback.ComposeBridges
import app.render.Render
import app.signin.SignUpViewState
import app.signin.renderSignUpControls
import app.signin.renderUpgradeButton
import app.signin.ui.SignUpComposables
import app.ui.shape.ShapeResolver
import app.ui.spec.GoogleSpec
import app.ui.spec.ViewSpec
import app.upgrade.UpgradeButtonViewState

/**
 * The welcome screen's pieces drawn over its player, in the compiled form their restart lambdas
 * (`app.player`) call them: explicit [Composer] and changed flags; a colour comes as its packed long.
 */
object PlayerComposables {
    /** The welcome screen's controls (the upgrade button while offered, the skip text), centred in [modifier]. */
    @JvmStatic
    fun renderControls(render: Render, state: SignUpViewState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) {
            Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) { renderSignUpControls(state) }
        }
    }

    /** The whole welcome screen over the player, as the render's view renderer draws it. */
    @JvmStatic
    fun renderOverlay(render: Render, state: SignUpViewState, modifier: Modifier, composer: Composer, changed: Int) =
        SignUpComposables.renderSignUp(render, state, modifier, composer, changed)

    /**
     * The header over the player: [icon] (the logo) above [title] in the colour [color]. What
     * [flag] switches is not shown; it is not read.
     */
    @JvmStatic
    fun renderPlayer(render: Render, icon: IconRes, flag: Boolean, title: TextDescriber, color: Long, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { header(render, icon, title, color) }
    }

    @Composable
    private fun header(render: Render, icon: IconRes, title: TextDescriber, color: Long) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            renderImage(render, icon, Modifier, ContentScale.Fit)
            Text(title.describe(), color = Color(color.toULong()))
        }
    }

    /**
     * The welcome screen from its parts, padded by [padStart]/[padEnd] dp: the header
     * ([renderPlayer]), the Google sign-in button (its image and label, in its shape, a tap
     * sending its event), the upgrade button while offered and the skip text in [color], a tap
     * running [onTap]. [viewSpec] is always null here.
     */
    @JvmStatic
    fun renderOverlayWithTheme(
        render: Render,
        icon: IconRes,
        flag: Boolean,
        title: TextDescriber,
        padEnd: Float,
        padStart: Float,
        viewSpec: ViewSpec?,
        google: GoogleSpec,
        upgradeButton: UpgradeButtonViewState?,
        onTap: () -> Unit,
        skipText: TextDescriber,
        color: Long,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        ComposeBridges.composed(composer, 0) {
            Column(Modifier.fillMaxSize().padding(start = padStart.dp, end = padEnd.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                header(render, icon, title, color)
                Button({ google.viewEventHandler.invoke() }, shape = ShapeResolver.resolveShape(google.shapeSpec)) {
                    renderImage(render, google.image, Modifier.size(24.dp), ContentScale.Fit)
                    Text(google.label.describe())
                }
                upgradeButton?.let { renderUpgradeButton(it) }
                Text(skipText.describe(), Modifier.clickable { onTap() }, Color(color.toULong()))
            }
        }
    }
}
