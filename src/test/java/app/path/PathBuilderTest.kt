/*
 * Checks that PathBuilder records move, line, quadratic and close calls as Compose vector
 * PathNodes, in the order they were made.
 */
package app.path

import androidx.compose.ui.graphics.vector.PathNode
import org.junit.Assert.assertEquals
import org.junit.Test

class PathBuilderTest {
    @Test
    fun collectsNodesInCallOrder() {
        val builder = PathBuilder(1)
        builder.addMoveTo(1f, 2f)
        builder.addLineTo(3f, 4f)
        builder.addQuad(1f, 1f, 2f, 2f)
        builder.addClose()
        // addQuad's four floats reach QuadTo in the same order, control point first and end point
        // second.
        assertEquals(
            listOf(PathNode.MoveTo(1f, 2f), PathNode.LineTo(3f, 4f), PathNode.QuadTo(1f, 1f, 2f, 2f), PathNode.Close),
            builder.getItems()
        )
    }
}
