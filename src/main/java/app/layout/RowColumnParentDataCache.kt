/*
 * Returns the measure policy for a row. Start arrangement with Top alignment reuses one shared
 * default instance. Any other pair is remembered in the composer and rebuilt only when an argument
 * changed. Each branch opens and closes its own replace group, so the remembered slot exists only
 * on the non-default path.
 */
package app.layout

import app.runtime.Composer
import app.runtime.RememberedValues
import app.ui.Alignment
import app.ui.VerticalAlignment

val DefaultRowMeasurePolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)

fun rowMeasurePolicy(
    horizontalArrangement: HorizontalArrangement,
    verticalAlignment: VerticalAlignment,
    composer: Composer,
    changed: Int
): RowMeasurePolicy {
    val measurePolicy: RowMeasurePolicy
    if (horizontalArrangement == Arrangement.Start && verticalAlignment == Alignment.Top) {
        // The default arrangement and alignment share one policy instance.
        composer.startReplaceGroup(-849081669)
        composer.end(false)
        measurePolicy = DefaultRowMeasurePolicy
    } else {
        composer.startReplaceGroup(-849030798)
        // Rebuild the remembered policy when either argument changed.
        val invalid = (((changed and 0xe) xor 6) > 4 && composer.changed(horizontalArrangement) ||
                (changed and 6) == 4) or
                (((changed and 0x70) xor 0x30) > 32 && composer.changed(verticalAlignment) ||
                        (changed and 0x30) == 32)
        var value = composer.rememberedValue()
        // Empty marks a slot with nothing stored yet, so the first composition of this group
        // always builds a policy.
        if (invalid || value === RememberedValues.Empty) {
            value = RowMeasurePolicy(horizontalArrangement, verticalAlignment)
            composer.updateRememberedValue(value)
        }
        measurePolicy = value as RowMeasurePolicy
        composer.end(false)
    }
    return measurePolicy
}
