@file:JvmName("ParamEncoder")

package encoding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.playback.ComposeBridges

/**
 * A box of [color] laid out by [modifier], in the form Java's `units.ParamLambda` (kind 1) calls it:
 * the changed flags first and an explicit [composer].
 */
fun encode(changed: Int, color: Long, composer: Composer, modifier: Modifier) {
    ComposeBridges.composed(composer, changed) { Box(modifier.background(Color(color.toULong()))) }
}
