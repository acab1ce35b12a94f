package app.ui.icon

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.IconRes
import app.image.renderImage
import app.playback.ComposeBridges
import app.render.Render

/**
 * A tab's icon in the compiled form `app.ui.TabContentLambda` calls it: bit 2 of the mask is the
 * modifier, bits 3-8 the six further parameters, which its one caller leaves at their defaults and
 * no file shows the use of.
 */
object IconViews {
    /** [icon] drawn by the image renderer, fitted to [modifier]. */
    @JvmStatic
    fun Icon(
        render: Render, icon: IconRes, modifier: Modifier?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Boolean, p8: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        ComposeBridges.composed(composer, 0) {
            renderImage(render, icon, if (default and 4 != 0) Modifier else modifier!!, ContentScale.Fit)
        }
    }
}
