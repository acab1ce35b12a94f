package app.render4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.render.Render
import app.search.SearchRecipeBinViewState
import app.search.SearchStyle

/** Draws view states of the search header. */
object ViewHelpers {

    /**
     * The recipe-bin chip: its label on a background of [color] (a packed Compose colour) in the
     * style's rounded shape, at [alpha]; a disabled chip is drawn at half that alpha.
     */
    @Composable
    @JvmStatic
    fun drawViewState(
        painter: Render,
        state: SearchRecipeBinViewState,
        style: SearchStyle,
        alpha: Float,
        color: Long,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
    ) {
        Text(
            text = state.label,
            modifier = modifier
                .alpha(if (enabled) alpha else alpha / 2)
                .background(Color(color.toULong()), RoundedCornerShape(style.cornerRadius.dp))
                .padding(painter.defaultViewSpec.spacing / 2),
        )
    }
}
