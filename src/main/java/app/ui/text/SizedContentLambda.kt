/*
 * Renders stored content as a two-argument content lambda, with kind choosing how. Kinds 0 and 1
 * hand size and a nested content lambda to BooleanConfigContinuation.provideColor. Other kinds
 * treat content as o8.q_2 and emit either a sized node around it or a plain
 * ContentRenderer.renderDefault call. In every kind, when the low two bits of p2 equal 2 and
 * p1.x() returns true, nothing is rendered and app.state4.K() is called instead.
 */
package app.ui.text

import app.ui.render.ContentRenderer

class SizedContentLambda(
    val size: Long,
    val content: Any,
    val kind: Int
) : Function2<c8.p_2, Int, Unit> {
    override fun invoke(p1: c8.p_2, p2: Int) {
        when (kind) {
            0 -> {
                val changed = p2 and 3
                val defaultMask = 4 and 2
                // Example: p2 = 6 gives 6 and 3 = 2, so the skip check then depends only on
                // p1.x().
                if (changed == 2 && p1.x()) {
                    app.state4.K()
                } else {
                    BooleanConfigContinuation.provideColor(size, content as Function2<c8.p_2, Int, Unit>, p1, 0)
                }
            }
            1 -> {
                if ((p2 and 3) == 2 && p1.x()) {
                    app.state4.K()
                } else {
                    BooleanConfigContinuation.provideColor(size, content as Function2<c8.p_2, Int, Unit>, p1, 0)
                }
            }
            else -> {
                if ((p2 and 3) == 2 && p1.x()) {
                    app.state4.K()
                } else {
                    val size = this.size
                    // Only a size different from this constant takes the sized path, and both the
                    // width and height values are read from it.
                    if (size != 9205357640488583168L) {
                        // Each branch passes its own constant to app.state4.P before emitting, and
                        // the sized branch closes with two p1.p calls against one in the plain
                        // branch.
                        app.state4.P(1828881000)
                        val width = i9.g_2.b(size)
                        val height = i9.g_2.a(size)
                        val modifier = androidx.compose.foundation.layout.c_2.g(content as o8.q_2, width, height, 0.0f, 0.0f, 12)
                        val measurePolicy = H7.p_2.e(o8.b_2.b, false)
                        val keyHash = app.state4.P
                        val locals = p1.m()
                        val materialized = o8.a_2.d(p1, modifier)
                        val factory = N8.i_2.b
                        app.state4.T()
                        // Calls p1.l(factory) when app.state4.O is true, otherwise p1.c0(). The
                        // measure policy, locals and modifier are set afterwards in either case.
                        if (app.state4.O) {
                            p1.l(factory)
                        } else {
                            p1.c0()
                        }
                        c8.d_2.T(N8.i_2.e, p1, measurePolicy)
                        c8.d_2.T(N8.i_2.d, p1, locals)
                        val setKeyHash = N8.i_2.f
                        // The key hash is written only when app.state4.O is true or app.state4.G()
                        // differs from it.
                        if (app.state4.O || app.state4.G() != keyHash) {
                            d1.e_2.w(keyHash, p1, keyHash, setKeyHash)
                        }
                        c8.d_2.T(N8.i_2.c, p1, materialized)
                        val shiftedFlag = 2 shl 1
                        // Inside the sized node, renderDefault gets null content and 1 as its last
                        // argument, while the plain branch passes the real content with 0.
                        ContentRenderer.renderDefault(null, p1, 0, 1)
                        p1.p(true)
                        p1.p(false)
                    } else {
                        app.state4.P(1829217412)
                        ContentRenderer.renderDefault(content as o8.q_2, p1, 0, 0)
                        p1.p(false)
                    }
                }
            }
        }
    }
}
