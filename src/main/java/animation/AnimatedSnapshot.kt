package animation

import padding.PaddingSpec
import shape.ShapeStyle
import androidx.compose.ui.unit.Dp

// A single resolved render state at a specific animation progress.
data class AnimatedSnapshot(
    val progress: Float,
    val height: Dp?,
    val width: Dp?,
    val padding: PaddingSpec?,
    val alpha: Float?,
    val shape: ShapeStyle?,
)
