/*
 * Builds screen transitions for navigation: enter and pop-enter return RenderAnimationFunction
 * slides driven by the spring specs here, while both exit directions return the shared no-op exit
 * function.
 */
package app.navigation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import app.render.Render

class AnimatedScreenTransitions(val render: Render, route: String?) : TransitionSpec {
    /**
     * exitSpec uses twice the stiffness of enterSpec, so exiting slides settle faster.
     */
    val enterSpec: SpringSpec<IntOffset> = spring(stiffness = 200F)
    val exitSpec: SpringSpec<IntOffset> = spring(dampingRatio = 1F, stiffness = 400F)

    override fun enterTransition(): (Any?) -> Any? = RenderAnimationFunction(this, 0)

    override fun exitTransition(): (Any?) -> Any? = NoOpTransition.EXIT

    override fun popEnterTransition(): (Any?) -> Any? = RenderAnimationFunction(this, 1)

    override fun popExitTransition(): (Any?) -> Any? = NoOpTransition.EXIT

}
