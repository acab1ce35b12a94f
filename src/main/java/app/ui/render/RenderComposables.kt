package app.ui.render

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider as MaterialSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.render.Render
import app.search.SearchBarViewState

/** Composables of the search screen's controls. */
object RenderComposables {

    /**
     * The bar's hint over a slider between [min] and [max]; the slider starts at [min] and keeps
     * where it is dragged to.
     */
    @Composable
    @JvmStatic
    fun Slider(painter: Render, theme: SearchBarViewState, min: Float, max: Float, enabled: Boolean, modifier: Modifier) {
        val value = remember(min, max) { mutableFloatStateOf(min) }
        Column(modifier = modifier) {
            Text(text = theme.hint)
            MaterialSlider(
                value = value.floatValue,
                onValueChange = { value.floatValue = it },
                modifier = Modifier,
                enabled = enabled,
                valueRange = min..max,
            )
        }
    }
}
