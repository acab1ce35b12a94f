package groups

import androidx.compose.runtime.Composer
import app.playback.end

/**
 * A second `remember` right after a first, in the compiled form the image content lambdas call:
 * the first one's group is closed ([node] as `end` takes it), the next opened under [key], and the
 * value remembered there returned (the composer's empty marker when nothing is yet).
 */
fun rememberInGroup(key: Int, composer: Composer, node: Boolean): Any? {
    composer.end(node)
    composer.startReplaceableGroup(key)
    return composer.rememberedValue()
}
