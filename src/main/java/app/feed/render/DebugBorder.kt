package app.feed.render

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.StyleSpec

/**
 * Outlines the view with a thin red debug border, so its bounds show on screen.
 */
fun Modifier.debugBorderBackground(style: StyleSpec): Modifier = border(1.dp, Color.Red)
