package promo

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.renderImage
import app.render.Render
import app.ui.button.renderButton
import app.ui.compose.ButtonRow
import app.ui.compose.TextItem

/** An [UpgradePromoViewState] as a plain column: its hero image, its title, then its button (its text, running its action). */
@Composable
fun renderUpgradePromo(render: Render, state: UpgradePromoViewState, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        renderImage(render, state.heroImage, Modifier, ContentScale.Fit)
        (state.title as? TextItem)?.let { Text(it.text.describe()) }
        (state.actionButton as? ButtonRow)?.let { renderButton(render, it.buttonContent) }
    }
}
