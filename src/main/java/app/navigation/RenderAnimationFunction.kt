/*
 * Creates the vertical slides for AnimatedScreenTransitions by dispatching on id; ids 0 and 1 pass
 * new instances with ids 3 and 2 as offset lambdas, and these read window metrics from the owner's
 * render whenever they are called.
 */
package app.navigation

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

// 0: slide in, 1: slide out, 2: offset the exit slides to, 3: offset the enter slides from
class RenderAnimationFunction(private val owner: AnimatedScreenTransitions, private val id: Int) : (Any?) -> Any? {

	override fun invoke(p0: Any?): Any? =
		when (id) {
			0 -> enter()
			1 -> exit()
			2 -> exitOffset()
			else -> enterOffset()
		}

	@Suppress("UNCHECKED_CAST")
	fun enter(): Any =
		slideInVertically(owner.enterSpec, RenderAnimationFunction(owner, 3) as (Int) -> Int)

	@Suppress("UNCHECKED_CAST")
	fun exit(): Any =
		slideOutVertically(owner.exitSpec, RenderAnimationFunction(owner, 2) as (Int) -> Int)

	/**
	 * Ignores the slide's own height argument; for example, a 48 px navigation bar and a 2000 px
	 * device height give 2048.
	 */
	fun exitOffset(): Int {
		val render = owner.render
		return render.requireWindow().windowInsets.navigationBarHeight.toInt() + render.requireWindow().windowSize.deviceHeight.toInt()
	}

	fun enterOffset(): Int = owner.render.requireWindow().windowInsets.navigationBarHeight.toInt()
}
