package app.artist

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's spacing scale, in steps of 8 dp. */
object Dimens {
    val smallSpacing: Dp = 8.dp
    val mediumSpacing: Dp = 16.dp
    val largeSpacing: Dp = 24.dp
    val extraLargeSpacing: Dp = 32.dp
}
