package action.resource

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/**
 * An icon singleton whose image is not in the tree: it is drawn as a placeholder, one solid
 * square on a 24 x 24 viewport, named after the icon, in a colour of its own (its hue taken from the
 * name, so that icons tell apart). Resolved through
 * [ResourceMapper.create] like any other [IconSource].
 */
abstract class SolidShapeIcon : IconSource {
    private val placeholder: ImageVector by lazy {
        ImageVector.Builder(
            name = toString(),
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                moveTo(4f, 4f)
                horizontalLineTo(20f)
                verticalLineTo(20f)
                horizontalLineTo(4f)
                close()
            },
            fill = SolidColor(Color.hsv(Math.floorMod(toString().hashCode(), 360).toFloat(), 0.7f, 0.55f)),
        ).build()
    }

    override fun resolve(): ResourceModel = Vector(placeholder)
}
