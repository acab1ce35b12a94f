package app.collection.viewstate

import animation.AnimatedViewSpec
import units.DpOptional
import units.MarqueeSpacing

/**
 * Unlocked toolbar spec; artist name padding and height are optional, collection name sizing is
 * required.
 */
data class UnlockedToolbarViewSpec(
    val minToolbarHeight: MarqueeSpacing,
    val maxToolbarHeight: MarqueeSpacing,
    val paddingDefault: MarqueeSpacing,
    val profileAnimatedViewSpec: AnimatedViewSpec,
    val artistNamePaddingTop: MarqueeSpacing?,
    val artistNameHeight: DpOptional?,
    val collectionNamePaddingTop: MarqueeSpacing,
    val collectionNameHeight: MarqueeSpacing,
) : ToolbarViewSpecBase()
