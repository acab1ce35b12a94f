/*
 * Ends a dimming fling against a WallpaperSlider. Unless the slider is active, it fires onDone
 * once the value passes the range maximum, animates the dim level back to zero in the background,
 * and reports the fling value while resetting brightness.
 */
package app.wallpaper.tune

import kotlinx.coroutines.launch
import app.ui.anim.Dimmer

class WallpaperSliderFunction(
    private val slider: WallpaperSlider
) {
    suspend fun invoke(value: Float): Float {
        val isActive = slider.isActive()
        if (isActive) {
            return 0.0f
        }

        val currentValue = slider.currentValue()
        val maxRange = slider.range.max()
        if (currentValue > maxRange) {
            slider.onDone.value.invoke()
        }

        // Animate the dim level back to zero
        val target = 0.0f
        slider.scope.launch {
            slider.mutex.mutate {
                Dimmer.apply(slider.dimLevel.current(), target) { level, _ ->
                    slider.dimLevel.set(level)
                }
            }
        }

        val brightness = slider.brightness
        // Brightness is read before it is reset below. With brightness 0.4 and value 120 the
        // result is 120, while brightness 0 or value -5 gives 0.
        val result = if (brightness.current() == 0.0f || value < 0.0f) {
            0.0f
        } else {
            value
        }
        brightness.set(0.0f)
        return result
    }
}
