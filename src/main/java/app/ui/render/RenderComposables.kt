package app.ui.render

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider as MaterialSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.TextField as MaterialTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.fontsize.TextDescriber
import app.render.Render
import app.search.SearchBarViewState
import app.search.SearchEventHandler
import app.ui.compose.MenuItem
import app.ui.compose.MenuShape
import menu.MenuComposables
import search.QueryInput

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

    /**
     * The search text field: [text] in [textStyle], [placeholder] while empty, [trailing] (an icon
     * button) at its end, in [shape] filled with [containerColor] (a packed colour); each edit is
     * handed to [onEvent] as a `QueryInput`. [menuShape] is not read.
     */
    @Composable
    @JvmStatic
    fun TextField(
        painter: Render,
        text: String,
        placeholder: TextDescriber,
        textStyle: TextStyle,
        onEvent: SearchEventHandler,
        modifier: Modifier,
        trailing: MenuItem,
        enabled: Boolean,
        menuShape: MenuShape,
        shape: CornerBasedShape,
        containerColor: Long,
        singleLine: Boolean,
    ) {
        val color = Color(containerColor.toULong())
        MaterialTextField(
            value = text,
            onValueChange = { onEvent(QueryInput(it)) },
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            placeholder = { Text(placeholder.describe()) },
            trailingIcon = { MenuComposables.renderMenuIconButton(painter, trailing, Modifier) },
            singleLine = singleLine,
            shape = shape,
            colors = TextFieldDefaults.colors(focusedContainerColor = color, unfocusedContainerColor = color, disabledContainerColor = color),
        )
    }
}

/**
 * A renderable [viewState] in compiled form (`app.compose.BannerComposeLambda`'s else kind): nothing
 * in the tree says what it draws, so it lays out an empty box by [modifier].
 */
fun renderViewStateDispatch(render: app.render.Render, viewState: app.ui.spec.Renderable, modifier: Modifier?, flag1: Boolean, flag2: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
    app.playback.ComposeBridges.box(modifier ?: Modifier, composer, 0)
}
