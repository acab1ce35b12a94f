/*
 * Runs AnimateFloatSuspend on an unconfined scope whose frame clock is StepClock, so an
 * exponential decay advances 16 ms per frame without real waiting. fling holds the target in
 * state, starts the step with a velocity and returns the parent job so the test can join or
 * inspect what was launched. With target 2 and velocity 5000f, the value settles on 2 and
 * onFinished runs. With no target, nothing is launched, onFinished does not run, and the settled
 * value stays at -1.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AnimateFloatSuspendTest {
    /** Hands out a frame every 16 ms of its own time, at once. */
    private object StepClock : MonotonicFrameClock {
        /**
         * The object is shared by both tests, so its time only grows; each frame is 16 ms after
         * the last.
         */
        private var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    private fun fling(target: Int?, velocity: Float, settled: androidx.compose.runtime.MutableState<Float>, onFinished: () -> Unit): Job {
        val job = Job()
        // Animation frame waits read the MonotonicFrameClock from the coroutine context, so
        // StepClock drives the frames.
        val scope = CoroutineScope(Dispatchers.Unconfined + StepClock + job)
        // The animation starts from 0f.
        val step = AnimateFloatSuspend(mutableStateOf(target), exponentialDecay<Float>(), Animatable(0f), scope, settled, onFinished, null)
        step.invoke(scope, velocity, null)
        return job
    }

    @Test
    fun aFlingThatReachesTheTargetSettlesOnIt() = runBlocking {
        val settled = mutableStateOf(-1f)
        var finished = false
        // Waits for every coroutine the step launched under the job before the value is checked.
        fling(target = 2, velocity = 5000f, settled = settled) { finished = true }.children.forEach { it.join() }
        assertEquals(2f, settled.value, 0f)
        assertEquals(true, finished)
    }

    @Test
    fun noTargetLaunchesNothing() {
        val settled = mutableStateOf(-1f)
        var finished = false
        val job = fling(target = null, velocity = 5000f, settled = settled) { finished = true }
        // No children means the step launched nothing without a target.
        assertFalse(job.children.any())
        assertFalse(finished)
        assertEquals(-1f, settled.value, 0f)
    }
}
