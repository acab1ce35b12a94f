package app.ui.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.render.Render
import app.ui.color.resolveColor
import ui.edgefade.EdgeFadeViewState

/**
 * The fades over a scrolling row's edges: at the start a strip [EdgeFadeViewState.viewSpec]'s start
 * width wide fading from its tint to clear, at the end the same the other way, each inset by its
 * padding (the end one shifted by its x offset).
 */
@Composable
fun renderOverlay(render: Render, overlay: EdgeFadeViewState, modifier: Modifier = Modifier) {
    val spec = overlay.viewSpec
    val tint = resolveColor(spec.tintColorToken)
    Box(modifier.fillMaxWidth()) {
        Box(
            Modifier.align(Alignment.CenterStart).fillMaxHeight().padding(start = spec.startPadding).width(spec.startWidth)
                .background(Brush.horizontalGradient(listOf(tint, Color.Transparent)))
        )
        Box(
            Modifier.align(Alignment.CenterEnd).fillMaxHeight().padding(end = spec.endPadding).offset(x = spec.endOffsetX).width(spec.endWidth)
                .background(Brush.horizontalGradient(listOf(Color.Transparent, tint)))
        )
    }
}
