/*
 * Holds a grid's sizes as a ViewSpec: item width and height, optional container padding, and
 * horizontal and vertical item spacing.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.feed.render.ViewSpec

data class Grid(
    val itemWidth: Dp,
    val itemHeight: Dp,
    val containerPaddingValues: PaddingValues?,
    val horizontalItemSpacing: Dp,
    val verticalItemSpacing: Dp,

) : ViewSpec
