/*
 * Checks how ShapeResolver.resolveShape turns a SingleShape spec into a corner-based shape. Each
 * spec is resolved inside a real composition in a Robolectric activity, and the resulting corner
 * sizes are read back as pixels at a fixed shape size and density.
 */
package app.ui.shape

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape

@RunWith(RobolectricTestRunner::class)
class ShapeResolverTest {
    /**
     * A 200 by 200 shape at density 1, so a corner given in dp comes out as the same number of
     * pixels, e.g. 16 dp gives 16f.
     */
    private val size = Size(200f, 200f)
    private val density = Density(1f)

    /**
     * Returns the composed shape, or a failure holding whatever was thrown while building the
     * activity, composing or idling; a composition that never set the shape ends as a
     * NullPointerException from the !! below.
     */
    private fun resolve(spec: SingleShape): Result<CornerBasedShape> = runCatching {
        var shape: CornerBasedShape? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            shape = ShapeResolver.resolveShape(spec)
        }
        // Lets the main looper run for 100 ms so the composition can execute before the captured
        // shape is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shape!!
    }

    /**
     * The corners are listed in a fixed order: topStart, topEnd, bottomEnd, bottomStart.
     */
    private fun radii(shape: CornerBasedShape) = listOf(shape.topStart, shape.topEnd, shape.bottomEnd, shape.bottomStart)
        .map { it.toPx(size, density) }

    @Test
    fun styleChoosesTheCornersAndSizeTheRadius() {
        assertEquals(listOf(16f, 16f, 16f, 16f), radii(resolve(SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.LARGE)).getOrThrow()))
        // TOP_CORNERS at XSMALL is expected to round only topStart, at 8, and to leave the other
        // three corners at 0.
        assertEquals(listOf(8f, 0f, 0f, 0f), radii(resolve(SingleShape(ShapeStyle.TOP_CORNERS, ShapeSize.XSMALL)).getOrThrow()))
        assertEquals(listOf(0f, 0f, 24f, 24f), radii(resolve(SingleShape(ShapeStyle.BOTTOM_CORNERS_SYM, ShapeSize.XLARGE)).getOrThrow()))
    }

    @Test
    fun aSpecWithoutASizeIsRefused() {
        // A null size must surface as an IllegalArgumentException in the Result, not as some other
        // exception.
        assertTrue(resolve(SingleShape(ShapeStyle.ALL_CORNERS, null)).exceptionOrNull() is IllegalArgumentException)
    }
}
