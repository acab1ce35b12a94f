@file:JvmName("ProtoFields")

package fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.playback.ComposeBridges
import app.render.Render

/**
 * A surface of [color] raised by [elevation] holding [content]. Java's `units.CallbackLambda`
 * replays it in compiled form (`writeCallback(render, modifier, long, float, content, composer,
 * changed)`; `content` returns `Any?` as the Java's `ComposableLambda` does).
 */
@Composable
@JvmName("writeCallback")
fun writeCallback(render: Render, modifier: Modifier, color: Color, elevation: Dp, content: @Composable () -> Any?) {
    Surface(modifier, color = color, shadowElevation = elevation) { content() }
}

/**
 * A box of [color] laid out by [modifier], in the form Java's `units.ParamLambda` (kind 0) calls it:
 * the changed flags first and an explicit [composer].
 */
fun writeParam(changed: Int, color: Long, composer: Composer, modifier: Modifier) {
    ComposeBridges.composed(composer, changed) { Box(modifier.background(Color(color.toULong()))) }
}
