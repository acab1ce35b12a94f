package animation

import padding.PaddingSpec
import styles.ShapeStyle
import dimens.MarqueeSpacing

// A single resolved render state at a specific animation progress.
data class AnimatedSnapshot(
    val progress: Float,
    val height: MarqueeSpacing?,
    val width: MarqueeSpacing?,
    val padding: PaddingSpec?,
    val alpha: Float?,
    val shape: ShapeStyle?,
)
