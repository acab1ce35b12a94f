/*
 * Combines two text styles field by field at a fixed fraction and shows the content with the
 * result. The span part and the paragraph part of each style are combined separately. Numeric
 * fields go through k9.b_2.s, colors through v8.L_2.y, and other fields through W8.C_2.b or
 * W8.C_2.c, and the results are rebuilt into a new W8.I_2. When isEntering is true, the blended
 * style is passed to W8.I_2.a together with the .a of endState's current value. The color given to
 * provideColorAndStyle always comes from startState.
 */
package app.ui.text

class TextStyleLerp(
    val startStyle: W8.I_2,
    val endStyle: W8.I_2,
    val fraction: Float,
    val startState: B7.v0_2,
    val content: Function2<c8.p_2, Int, Unit>,
    val isEntering: Boolean,
    val endState: B7.v0_2
) : Function2<c8.p_2, Int, Unit> {

    // Blends the two styles by fraction and shows the content with the blended style
    override fun invoke(p1: c8.p_2, p2: Int) {
        // When the low two bits of p2 equal 2 and p1.x() returns true, no blending happens and
        // app.state4.K() is called instead.
        if ((p2 and 3) == 2 && p1.x()) {
            app.state4.K()
        } else {
            val styleDefault = W8.I_2.d
            val start = startStyle
            val end = endStyle
            val spanDefault = W8.C_2.d
            val startSpan = start.a
            val startForeground = startSpan.a
            val endSpan = end.a
            val endForeground = endSpan.a
            val startIsBrush = startForeground is h9.b_2
            // Starts as h9.l_2.a and keeps that value whenever a combined color equals 16L or the
            // combined brush is null.
            var foreground: h9.n_2 = h9.l_2.a
            val t = fraction
            // There are three cases: neither foreground is an h9.b_2, both are, or only one is. A
            // mixed pair goes whole to W8.C_2.b.
            if (!startIsBrush && endForeground !is h9.b_2) {
                val color = v8.L_2.y(startForeground.b(), endForeground.b(), t)
                if (color != 16L) {
                    foreground = h9.c_2(color)
                }
            } else if (startIsBrush && endForeground is h9.b_2) {
                val brush = W8.C_2.b((startForeground as h9.b_2).a, endForeground.a, t) as v8.o_2?
                val alpha = k9.b_2.s(startForeground.b, endForeground.b, t)
                if (brush != null) {
                    // A v8.T_2 result becomes a single color from its .a and the combined alpha.
                    // Any other non-null result must be a v8.O_2, or Ai.J_2 is thrown.
                    if (brush is v8.T_2) {
                        val color = ik.d_2.R0(brush.a, alpha)
                        if (color != 16L) {
                            foreground = h9.c_2(color)
                        }
                    } else {
                        if (brush !is v8.O_2) {
                            throw Ai.J_2(0)
                        }
                        foreground = h9.b_2(brush, alpha)
                    }
                }
            } else {
                foreground = W8.C_2.b(startForeground, endForeground, t) as h9.n_2
            }

            val family = W8.C_2.b(startSpan.f, endSpan.f, t) as b9.n_2?
            val size = W8.C_2.c(startSpan.b, endSpan.b, t)

            // A missing weight on either side falls back to b9.y_2.G before the .a values are
            // combined. The result then goes through he.a_2.L with 1 and 1000 before becoming a
            // b9.y_2.
            val startWeight = startSpan.c ?: b9.y_2.G
            val endWeight = endSpan.c ?: b9.y_2.G
            val weightValue = he.a_2.L(k9.b_2.t(t, startWeight.a, endWeight.a), 1, 1000)
            val weight = b9.y_2(weightValue)

            val fontStyle = W8.C_2.b(startSpan.d, endSpan.d, t) as b9.u_2?
            val synthesis = W8.C_2.b(startSpan.e, endSpan.e, t) as b9.v_2?

            val featureSettings = W8.C_2.b(startSpan.g, endSpan.g, t) as String?
            val spacing = W8.C_2.c(startSpan.h, endSpan.h, t)

            val startShift = startSpan.i
            // A missing baseline shift counts as 0.0f on that side.
            val shiftFrom = if (startShift != null) startShift.a else 0.0f
            val endShift = endSpan.i
            val shiftValue = k9.b_2.s(shiftFrom, if (endShift != null) endShift.a else 0.0f, t)

            // Missing transforms fall back to h9.o_2.c, and their .a and .b parts are combined
            // separately.
            val startTransform = startSpan.j ?: h9.o_2.c
            val endTransform = endSpan.j ?: h9.o_2.c

            val transformFirst = k9.b_2.s(startTransform.a, endTransform.a, t)
            val transformSecond = k9.b_2.s(startTransform.b, endTransform.b, t)
            val transform = h9.o_2(transformFirst, transformSecond)
            val locales = W8.C_2.b(startSpan.k, endSpan.k, t) as d9.b_2?
            val background = v8.L_2.y(startSpan.l, endSpan.l, t)
            val decoration = W8.C_2.b(startSpan.m, endSpan.m, t) as h9.j_2?

            val startShadow = startSpan.n ?: v8.P_2()
            val endShadow = endSpan.n ?: v8.P_2()
            val shadowDefault = v8.P_2.d
            val shadowColor = v8.L_2.y(startShadow.a, endShadow.a, t)
            val startOffset = startShadow.b
            // The offset packs X's float bits in the high 32 bits and Y's in the low 32. For
            // example, 0x3F80000000000000 unpacks to X 1.0f and Y 0.0f.
            val startX = Float.fromBits((startOffset shr 32).toInt())
            val endOffset = endShadow.b
            val offsetX = k9.b_2.s(startX, Float.fromBits((endOffset shr 32).toInt()), t)
            val offsetY = k9.b_2.s(
                Float.fromBits((startOffset and 0xffffffffL).toInt()),
                Float.fromBits((endOffset and 0xffffffffL).toInt()),
                t
            )

            // Repacks the two floats in the same layout. The mask is needed because a negative Y,
            // such as -1.0f with bits 0xBF800000, would otherwise sign-extend and fill the high
            // word with ones.
            val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            val blur = k9.b_2.s(startShadow.c, endShadow.c, t)

            val shadow = v8.P_2(shadowColor, offset, blur)

            val startPlatform = startSpan.o
            // The platform style is not combined. It is null when both sides lack one, W8.u_2.a
            // when only the start lacks one, and otherwise the start's own value, so the end's
            // value is never used.
            val platform = if (startPlatform == null && endSpan.o == null) null else if (startPlatform == null) W8.u_2.a else startPlatform

            val drawStyle = W8.C_2.b(startSpan.p, endSpan.p, t) as x8.e_2?

            val shift = h9.a_2(shiftValue)
            val span = W8.A_2(
                foreground, size, weight, fontStyle, synthesis, family, featureSettings, spacing, shift, transform,
                locales, background, decoration, shadow, platform, drawStyle
            )

            val paragraphDefault = W8.s_2.b

            val startParagraph = start.b

            val startAlign = startParagraph.a
            // Align, direction, line break and hyphens are wrapped in h9 types before W8.C_2.b,
            // then unwrapped with .a from the cast result.
            val alignFrom = h9.i_2(startAlign)

            val endParagraph = end.b
            val endAlign = endParagraph.a

            val align = (W8.C_2.b(alignFrom, h9.i_2(endAlign), t) as h9.i_2).a

            val startDirection = startParagraph.b
            val directionFrom = h9.k_2(startDirection)
            val endDirection = endParagraph.b

            val direction = (W8.C_2.b(directionFrom, h9.k_2(endDirection), t) as h9.k_2).a
            val lineHeight = W8.C_2.c(startParagraph.c, endParagraph.c, t)

            // A missing indent on either side falls back to h9.p_2.c before its two parts are
            // combined.
            val startIndent = startParagraph.d ?: h9.p_2.c
            val endIndent = endParagraph.d ?: h9.p_2.c
            val indentDefault = h9.p_2.c

            val indentFirst = W8.C_2.c(startIndent.a, endIndent.a, t)
            val indentRest = W8.C_2.c(startIndent.b, endIndent.b, t)
            val indent = h9.p_2(indentFirst, indentRest)

            var platformParagraph = startParagraph.e
            val endPlatformParagraph = endParagraph.e

            // This stays null only when both sides lack one. Otherwise a missing side takes
            // W8.t_2.b, and a new W8.t_2 is built only when the two .a flags differ, so equal
            // flags keep the start value or the fallback.
            if (platformParagraph == null && endPlatformParagraph == null) {
                platformParagraph = null
            } else {
                val fallback = W8.t_2.b
                if (platformParagraph == null) {
                    platformParagraph = fallback
                }
                val other = endPlatformParagraph ?: fallback
                val startFlag = platformParagraph.a
                val endFlag = other.a
                if (startFlag != endFlag) {
                    W8.C_2.b(W8.i_2(), W8.i_2(), t) as W8.i_2
                    val flag = W8.C_2.b(startFlag, endFlag, t) as Boolean
                    platformParagraph = W8.t_2(flag)
                }
            }

            val lineHeightStyle = W8.C_2.b(startParagraph.f, endParagraph.f, t) as h9.g_2?
            val startBreak = startParagraph.g

            val breakFrom = h9.e_2(startBreak)
            val endBreak = endParagraph.g
            val lineBreak = (W8.C_2.b(breakFrom, h9.e_2(endBreak), t) as h9.e_2).a

            val startHyphens = startParagraph.h
            val hyphensFrom = h9.d_2(startHyphens)
            val endHyphens = endParagraph.h
            val hyphens = (W8.C_2.b(hyphensFrom, h9.d_2(endHyphens), t) as h9.d_2).a
            val motion = W8.C_2.b(startParagraph.i, endParagraph.i, t) as h9.q_2?

            val paragraph = W8.r_2(align, direction, lineHeight, indent, platformParagraph, lineHeightStyle, lineBreak, hyphens, motion)
            val blended = W8.I_2(span, paragraph)
            // Only an entering transition applies endState's value. Otherwise the blended style is
            // used as it is.
            val style = if (isEntering) {
                W8.I_2.a(blended, (endState.I.value as v8.t_2).a, 0L, null, null, 0L, 0L, null, null, 16777214)
            } else blended

            // The final argument is always 0, whatever p2 was.
            BooleanConfigContinuation.provideColorAndStyle(
                (startState.I.value as v8.t_2).a,
                style,
                content,
                p1,
                0
            )
        }
    }
}
