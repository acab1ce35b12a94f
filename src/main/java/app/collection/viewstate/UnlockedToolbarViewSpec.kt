/*
 * Gives the toolbar dimensions for an unlocked collection, with the locked spec's fields except
 * the locked info position and height.
 */
package app.collection.viewstate

import animation.AnimatedViewSpec
import units.DpOptional
import androidx.compose.ui.unit.Dp

data class UnlockedToolbarViewSpec(
    val minToolbarHeight: Dp,
    val maxToolbarHeight: Dp,
    val paddingDefault: Dp,
    val profileAnimatedViewSpec: AnimatedViewSpec,
    val artistNamePaddingTop: Dp?,
    val artistNameHeight: DpOptional?,
    val collectionNamePaddingTop: Dp,
    val collectionNameHeight: Dp,
) : ToolbarViewSpecBase()
