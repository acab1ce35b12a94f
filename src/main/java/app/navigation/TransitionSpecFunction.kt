package app.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/**
 * Fade transition factory: id 0 returns fadeIn and any other id returns fadeOut, both tweens whose
 * duration in milliseconds is the owner's cornerSizeDp.
 */
class TransitionSpecFunction(
    private val owner: DefaultShapeProvider,
    private val id: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> fadeIn(tween(owner.cornerSizeDp))
            else -> fadeOut(tween(owner.cornerSizeDp))
        }
    }
}
