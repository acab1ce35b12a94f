/*
 * Turns nested-scroll and fling events into vertical-only results for a dimming gesture. When
 * enabled, a leftward pre-scroll or a rightward leftover post-scroll of source type 1 is mapped
 * through source to a y amount. A fling goes to transform, whose returned velocity becomes the y
 * component. Results are packed Long offsets, and 0L means nothing is consumed.
 */
package app.wallpaper.tune

import app.ui.fling.Velocity
import app.ui.input.NestedScrollSource
import app.ui.motion.DimmingValue
import app.ui.nested.NestedScrollFilter
import app.ui.scroll.ScrollOffset
import app.ui.util.Offset

class DimmingFilter(
    val source: (Float) -> Number,
    val transform: WallpaperSliderFunction,
    val enabled: Boolean
) : NestedScrollFilter {

    override fun onPreScroll(type: Int, offset: Long): Long {
        val currentTypeIsListenable = enabled
        // Only negative x reaches source here, and positive x is handled after the child in
        // onPostScroll, so each direction is mapped at exactly one stage.
        if (currentTypeIsListenable && NestedScrollSource.matches(type, 1) && ScrollOffset.x(offset) < 0.0f) {
            val xOffset = ScrollOffset.x(offset)
            return Offset.create(0.0f, source(xOffset).toFloat())
        }
        return 0L
    }

    override suspend fun onPreFling(offset: Long): DimmingValue {
        val dimValue = DimmingValue.from(offset)
        val velocity = transform.invoke(dimValue)
        return DimmingValue(Velocity.create(0.0f, velocity))
    }

    override fun onPostScroll(
        type: Int,
        consumed: Long,
        available: Long
    ): Long {
        if (enabled && NestedScrollSource.matches(type, 1) && ScrollOffset.x(available) > 0.0f) {
            val xValue = ScrollOffset.x(available)
            return Offset.create(0.0f, source(xValue).toFloat())
        } else {
            return 0L
        }
    }
}
