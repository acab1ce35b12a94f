package app.ui.text

class FloatStateApplier(
    val state: B7.v0_2,
    val kind: Int
) : Function1<v8.N, Unit> {
    /**
     * All three kinds do the same thing. The state value must be a Number and is passed to p1.a as
     * a Float.
     */
    override fun invoke(p1: v8.N) {
        when (kind) {
            0 -> {
                p1.a((state.I.value as Number).toFloat())
            }
            1 -> {
                p1.a((state.I.value as Number).toFloat())
            }
            else -> {
                p1.a((state.I.value as Number).toFloat())
            }
        }
    }
}
