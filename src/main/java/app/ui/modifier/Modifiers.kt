package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.defaults.ModifierFactory
import app.render.Render
import app.theme.ColorToken
import app.ui.color.resolveColor
import app.ui.windowing.WindowInsets2

/** This modifier followed by [block]'s when [condition] holds; this modifier alone otherwise. */
inline fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** Keeps the content clear of the system bars: the status bar above, the navigation bar below. */
fun Modifier.insetsPadding(insets: WindowInsets2): Modifier =
    padding(top = insets.statusBarHeight.dp, bottom = insets.navigationBarHeight.dp)

/** How a clickable shows that it is pressed; [None] shows nothing. */
enum class ClickIndication { None }

/**
 * Runs [onClick] on a tap, at most once in 250 ms, showing [indication] ([ClickIndication.None]: no
 * press feedback; the content dims while pressed): the debounced click, kind 0.
 */
fun Modifier.clickableWith(indication: ClickIndication, onClick: () -> Unit): Modifier =
    composed(factory = ModifierFactory(250L, onClick, 0) as @Composable Modifier.() -> Modifier)

/** Runs [onClick] on a tap, at most once in 250 ms, with the platform's press feedback, as the views of [render] take clicks (the debounced click, kind 1). */
fun Modifier.renderClickable(render: Render, onClick: () -> Unit): Modifier =
    composed(factory = ModifierFactory(250L, onClick, 1) as @Composable Modifier.() -> Modifier)

/** Draws the content faded, as a disabled control is drawn (Material's disabled alpha). */
fun Modifier.dimmed(): Modifier = alpha(0.38f)

/** A view's background: the colour it is filled with. */
data class BackgroundSpec(val color: ColorToken)

fun ColorToken.toBackgroundSpec(): BackgroundSpec = BackgroundSpec(this)

/** This modifier filled with [background]'s colour; unchanged when there is none. */
@Composable
fun Modifier.withBackground(render: Render, background: BackgroundSpec?): Modifier =
    if (background == null) this else background(resolveColor(background.color))

/**
 * The shape [fraction] of the way from [start] to [stop]: each corner's size is interpolated
 * between the two shapes' corners, measured on the shape's own size.
 */
fun interpolateShape(start: CornerBasedShape, stop: CornerBasedShape, fraction: Float, density: Density): CornerBasedShape {
    fun corner(from: CornerSize, to: CornerSize) = object : CornerSize {
        override fun toPx(shapeSize: Size, density: Density): Float =
            lerp(from.toPx(shapeSize, density), to.toPx(shapeSize, density), fraction)
    }
    return start.copy(
        topStart = corner(start.topStart, stop.topStart),
        topEnd = corner(start.topEnd, stop.topEnd),
        bottomEnd = corner(start.bottomEnd, stop.bottomEnd),
        bottomStart = corner(start.bottomStart, stop.bottomStart),
    )
}
