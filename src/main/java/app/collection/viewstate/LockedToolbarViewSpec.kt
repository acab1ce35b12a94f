/*
 * Gives the toolbar dimensions for a locked collection: minimum and maximum height, padding,
 * profile animation, the positions of the artist and collection names, and the locked info area.
 */
package app.collection.viewstate

import animation.AnimatedViewSpec
import units.DpOptional
import androidx.compose.ui.unit.Dp

data class LockedToolbarViewSpec(
    val minToolbarHeight: Dp,
    val maxToolbarHeight: Dp,
    val paddingDefault: Dp,
    val profileAnimatedViewSpec: AnimatedViewSpec,
    val artistNamePaddingTop: Dp?,
    val artistNameHeight: DpOptional?,
    val collectionNamePaddingTop: Dp,
    val collectionNameHeight: Dp,
    val adFreeCollectionLockedInfoTop: Dp,
    val adFreeCollectionLockedInfoHeight: Dp,
) : ToolbarViewSpecBase()
