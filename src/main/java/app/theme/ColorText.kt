@file:JvmName("ColorText")

package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The Compose text of a packed color ("Color(r, g, b, a, space)"), for Java callers that hold the
 * color as a raw long and can't reach the value class's own toString.
 */
fun describeColor(color: Long): String = Color(color.toULong()).toString()
