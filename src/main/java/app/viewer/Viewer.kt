package app.viewer

import kotlin.math.PI

/** [angle] (radians) wrapped into -π..π. */
fun normalizeAngle(angle: Double): Double {
    var wrapped = angle % (2 * PI)
    if (wrapped > PI) wrapped -= 2 * PI
    if (wrapped < -PI) wrapped += 2 * PI
    return wrapped
}
