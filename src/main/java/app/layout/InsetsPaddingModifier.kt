/*
 * Pads its content by window insets, minus any insets already consumed by enclosing modifiers of
 * the same kind. When modifier locals update, it reads the consumed insets from
 * ConsumedWindowInsetsLocal and keeps the remainder as the padding to apply. It then publishes the
 * enlarged consumed value under the same local for modifiers further in. Both values live in
 * observable state, so measure reads the latest remainder. Equality depends on the wrapped insets
 * alone.
 */
package app.layout

import app.modifier.ModifierLocalConsumer
import app.modifier.ModifierLocalProvider
import app.modifier.ModifierLocalReadScope
import app.modifier.ProvidableModifierLocal
import app.nav.LayoutModifier
import app.nav.LayoutScope
import app.nav.Measurable
import app.nav.MeasureResult
import app.runtime.StructuralEqualityPolicy
import app.runtime.getValue
import app.runtime.mutableStateOf
import app.runtime.setValue
import constraints.Constraints

class InsetsPaddingModifier(val insets: WindowInsets) : LayoutModifier, ModifierLocalConsumer,
    ModifierLocalProvider<WindowInsets> {

    // Insets still to be applied here: own insets minus those already consumed above.
    private var paddingBefore by mutableStateOf(insets, StructuralEqualityPolicy.INSTANCE)

    // Insets consumed up to and including this modifier, provided to descendants.
    private var paddingAfter by mutableStateOf(insets, StructuralEqualityPolicy.INSTANCE)

    /**
     * Offsets the constraints by the negated padding totals, measures the child, and sizes itself
     * as child plus padding passed through constrainWidth/constrainHeight. Example: left 10, right
     * 20, top 0, bottom 30 gives totals 30 and 30, so a 100 by 50 child yields 130 by 80 when
     * allowed, placed at (10, 0).
     */
    override fun measure(measureScope: LayoutScope, measurable: Measurable, constraints: Long): MeasureResult {
        val left = paddingBefore.getLeft(measureScope, measureScope.layoutDirection)
        val top = paddingBefore.getTop(measureScope)
        val right = paddingBefore.getRight(measureScope, measureScope.layoutDirection)
        val bottom = paddingBefore.getBottom(measureScope)
        val horizontal = right + left
        val vertical = bottom + top
        val placeable = measurable.measure(Constraints.offset(-horizontal, constraints, -vertical))
        val width = Constraints.constrainWidth(placeable.width + horizontal, constraints)
        val height = Constraints.constrainHeight(placeable.height + vertical, constraints)
        return measureScope.layout(width, height, emptyMap()) {
            placeable.place(left, top)
        }
    }

    override fun onModifierLocalsUpdated(modifierLocalReadScope: ModifierLocalReadScope) {
        val windowInsets = with(modifierLocalReadScope) { ConsumedWindowInsetsLocal.current }
        // Example: own top 50 with 20 already consumed above leaves 30 to apply here; if 70 was
        // consumed above, the subtraction floors at 0 and no top padding is added.
        paddingBefore = SubtractedInsets(insets, windowInsets)
        // Descendants see ancestors' consumption plus what this modifier applies.
        paddingAfter = AddedInsets(windowInsets, SubtractedInsets(insets, windowInsets))
    }

    override val key: ProvidableModifierLocal<WindowInsets>
        get() = ConsumedWindowInsetsLocal

    override val value: WindowInsets
        get() = paddingAfter

    /**
     * The two state fields are left out, so instances with equal insets compare equal whatever
     * they last read from the local.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingModifier) return false
        return other.insets == insets
    }

    override fun hashCode(): Int = insets.hashCode()
}
