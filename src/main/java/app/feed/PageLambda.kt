package app.feed

class PageLambda(
    val owner: Any?,
    val index: Int,
    val kind: Int
) : () -> Any? {

    /**
     * Kind 0 expects owner to be an L7.x_2, and the other kinds expect a bi.c_2.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // True once the chosen visible item is within `index` items of the end.
                val snapshot = (owner as L7.x_2).g()
                val total = snapshot.j
                val last = yh.n_2.k0(snapshot.k as List<*>) as L7.p_2?
                return (last?.a ?: 0) >= total - 1 - index
            }
            else -> {
                // index must lie within X(), and the element found there must be a bi.J_2.
                val node = (owner as bi.c_2).X().get(index)
                return node as bi.J_2
            }
        }
    }
}
