package app.ui

import androidx.compose.ui.Modifier
import app.placeholder.FlowPlaceholder

/** This modifier followed by [placeholder]. */
fun Modifier.conditional(placeholder: FlowPlaceholder): Modifier = then(placeholder)
