/*
 * Stores the arguments for one of three renderers and forwards them when invoked as a two-argument
 * content lambda. The kind field chooses the target, and the untyped style and content fields are
 * cast back to the types that target needs.
 */
package app.ui.text

import app.ui.content.ContentSpec
import app.ui.render.ContentRenderer

class ContentLambda : Function2<c8.p_2, Int, Unit> {
    val kind: Int
    val value: Long
    val style: Any
    val content: Any
    val flags: Int

    /**
     * Kind must be 0 or 1 here, because any other value sends invoke to the else branch, whose
     * casts to ContentSpec and o8.q_2 would fail on these types.
     */
    constructor(value: Long, style: W8.I_2, content: Function2<c8.p_2, Int, Unit>, flags: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.style = style
        this.content = content
        this.flags = flags
    }

    /**
     * Fixes kind at 2, so invoke always routes to ContentRenderer.render.
     */
    constructor(spec: ContentSpec, baseLayer: o8.q_2, entries: Long, flags: Int) {
        this.kind = 2
        this.style = spec
        this.content = baseLayer
        this.value = entries
        this.flags = flags
    }

    /**
     * p2 is ignored, and every branch passes flags with its lowest bit set through c8.d_2.X.
     */
    override fun invoke(p1: c8.p_2, p2: Int) {
        when (kind) {
            0 -> {
                val i = c8.d_2.X(flags or 1)
                val c = style as W8.I_2
                val d = content as Function2<c8.p_2, Int, Unit>
                TextSpanComposables.styledContent(value, c, d, p1, i)
            }
            1 -> {
                val i = c8.d_2.X(flags or 1)
                val c = style as W8.I_2
                val d = content as Function2<c8.p_2, Int, Unit>
                BooleanConfigContinuation.provideColorAndStyle(value, c, d, p1, i)
            }
            else -> {
                val i = c8.d_2.X(flags or 1)
                val j = value
                ContentRenderer.render(style as ContentSpec, content as o8.q_2, j, p1, i)
            }
        }
    }
}
