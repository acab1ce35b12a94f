package app.sensor.flick

import app.gesture.SwipeDirection
import kotlin.math.PI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FlickGestureHandlerTest {
    private val second = 1_000_000_000L

    /** A turn of 0.15 turns in 0.1 s (1.5 turns/s arms it), then a rest; [pushX] m/s² along x. */
    private fun flick(pushX: Float, faceDown: Boolean): FlickInfo? {
        val state = FlickState()
        val acceleration = FlickGestureHandler(state, 1)
        acceleration(LinearAccelerationSample(0f, 0f, 0f, 0L))
        acceleration(LinearAccelerationSample(pushX, 0f, 0f, second / 50))
        FlickGestureHandler(state, 2)(GravitySample(0f, 0f, if (faceDown) -9.8f else 9.8f))
        val rotation = FlickGestureHandler(state, 0)
        for ((turns, time) in listOf(0.0 to second, 0.15 to second + second / 10, 0.16 to second + second / 5)) {
            rotation(RotationSample(0.0, 0.0, turns * 2 * PI, time))
        }
        return state.flicks.value
    }

    @Test
    fun aConfirmedTurnThatComesToRestIsAFlickItsWayMirroredWhenFacingDown() {
        // Travelled 0.15 turns over 0.2 s: 0.75 turns/s times 6.5 (no swing recorded).
        assertEquals(FlickInfo(4.875f, SwipeDirection.EAST, FlickType.DEVICE_FLICK, null, null, false), flick(3f, false))
        assertEquals(SwipeDirection.WEST, flick(3f, true)?.direction)
        // Without an acceleration peak above 2.5 the turn is not confirmed.
        assertNull(flick(1f, false))
    }
}
