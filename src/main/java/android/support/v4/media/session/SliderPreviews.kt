@file:JvmName("SliderPreviews")

package android.support.v4.media.session

import actions.Action
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.fontsize.TextDescriber

/**
 * The font-size slider's preview: the title's text drawn at [size] sp. Java's
 * `app.fontsize.SliderDrawer` replays it in compiled form (`preview(title, float, modifier, action,
 * composer, changed, default)`); nothing reads the action.
 */
@Composable
fun preview(title: TextDescriber, size: Float, modifier: Modifier = Modifier, action: Action) {
    Text(title.describe(), modifier, fontSize = size.sp)
}
