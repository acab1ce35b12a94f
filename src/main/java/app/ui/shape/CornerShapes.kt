@file:JvmName("CornerShapes")

package app.ui.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A rounded shape with each corner's radius in dp (topStart, topEnd, bottomEnd, bottomStart). */
fun corners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): CornerBasedShape =
    RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

/** A rounded shape with the same radius in dp at every corner. */
fun uniform(radius: Float): CornerBasedShape = RoundedCornerShape(radius.dp)

/** A shape with square corners. */
fun rectangle(): CornerBasedShape = RoundedCornerShape(0.dp)
