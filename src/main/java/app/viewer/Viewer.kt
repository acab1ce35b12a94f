package app.viewer

import kotlin.math.PI

/** [angle] (radians) wrapped into -π..π. */
fun normalizeAngle(angle: Double): Double {
    var wrapped = angle % (2 * PI)
    if (wrapped > PI) wrapped -= 2 * PI
    if (wrapped < -PI) wrapped += 2 * PI
    return wrapped
}

/** Whether [state] is a paid licence tier: every tier but [tracking.LicenseFree]. */
fun isStateActive(state: tracking.LicenseStateType): Boolean = state != tracking.LicenseFree
