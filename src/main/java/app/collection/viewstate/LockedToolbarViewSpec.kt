package app.collection.viewstate

import animation.AnimatedViewSpec
import units.DpOptional
import units.MarqueeSpacing

/**
 * Locked variant adds the ad-free locked info offset and height to the unlocked toolbar fields.
 */
data class LockedToolbarViewSpec(
    val minToolbarHeight: MarqueeSpacing,
    val maxToolbarHeight: MarqueeSpacing,
    val paddingDefault: MarqueeSpacing,
    val profileAnimatedViewSpec: AnimatedViewSpec,
    val artistNamePaddingTop: MarqueeSpacing?,
    val artistNameHeight: DpOptional?,
    val collectionNamePaddingTop: MarqueeSpacing,
    val collectionNameHeight: MarqueeSpacing,
    val adFreeCollectionLockedInfoTop: MarqueeSpacing,
    val adFreeCollectionLockedInfoHeight: MarqueeSpacing,
) : ToolbarViewSpecBase()
