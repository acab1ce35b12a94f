/*
 * Transition function that ignores its argument and returns null; ENTER and EXIT are shared
 * instances that differ only by id.
 */
package app.navigation

class NoOpTransition(val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val ENTER: NoOpTransition = NoOpTransition(0)
        val EXIT: NoOpTransition = NoOpTransition(1)
    }
}
