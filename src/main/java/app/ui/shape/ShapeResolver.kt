/*
 * Maps a single shape spec to a Compose corner shape in two steps. The style picks one corner
 * family from ShapeDefaults, and the size then picks a graded shape within that family. A spec
 * without a size fails with IllegalArgumentException from require.
 */
package app.ui.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import shape.ShapeSize
import shape.ShapeSpecResolver
import shape.ShapeStyle
import shape.SingleShape

object ShapeResolver : ShapeSpecResolver {
    @Composable
    override fun resolveShape(shapeSpec: SingleShape): CornerBasedShape {
        val direction = shapeSpec.shapeStyle
        val size = shapeSpec.shapeSize
        // require also smart-casts size to non-null, so the size when below needs no null branch.
        require(size != null)

        val shape = when (direction) {
            ShapeStyle.ALL_CORNERS -> ShapeDefaults.allCorners
            ShapeStyle.TOP_CORNERS -> ShapeDefaults.topCorners
            ShapeStyle.BOTTOM_CORNERS -> ShapeDefaults.bottomCorners
            ShapeStyle.START_CORNERS -> ShapeDefaults.startCorners
            ShapeStyle.END_CORNERS -> ShapeDefaults.endCorners
            ShapeStyle.NO_CORNERS -> ShapeDefaults.noCorners
            ShapeStyle.ZERO_CORNERS -> ShapeDefaults.zeroCorners
            ShapeStyle.TOP_CORNERS_SYM -> ShapeDefaults.topCornersSymmetric
            ShapeStyle.BOTTOM_CORNERS_SYM -> ShapeDefaults.bottomCornersSymmetric
        }

        // For example, TOP_CORNERS with MEDIUM yields ShapeDefaults.topCorners.medium.
        return when (size) {
            ShapeSize.XSMALL -> shape.extraSmall
            ShapeSize.SMALL -> shape.small
            ShapeSize.MEDIUM -> shape.medium
            ShapeSize.LARGE -> shape.large
            ShapeSize.XLARGE -> shape.extraLarge
        }
    }
}
