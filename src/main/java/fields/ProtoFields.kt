@file:JvmName("ProtoFields")

package fields

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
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
