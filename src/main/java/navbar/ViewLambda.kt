/*
 * One function object whose behaviour is chosen by kind. Kinds 0, 1, 2 and 5 apply a call with
 * value to a Modifier, and kinds 3 and 4 convert value to pixels and pack it, with 0 as the first
 * component, into an OffsetValue. Any other kind adds items to a LazyColumnScope and returns Unit.
 */
package navbar

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.factory.LazyFactory
import app.lazy.LazyColumnScope
import app.packing.PackedOffsets
import app.spacing.OffsetScope
import app.spacing.OffsetValue
import functions.Function1
import lambdas.KeyedLambda
import listcontent.ItemContents
import listcontent.SizedItemContent
import ui.Modifier

class ViewLambda(
    val value: Float,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(owner: Any?): Any? {
        return when (kind) {
            0 -> c_2.h(owner as Modifier, value)
            1 -> c_2.k(owner as Modifier, value)
            2 -> c_2.k(owner as Modifier, value)
            // Kinds 3 and 4 give the same result; scope is only cast, so an owner of the wrong
            // type throws ClassCastException.
            3 -> {
                val scope = owner as OffsetScope
                val packed = PackedOffsets.pack(0, LazyFactory.toPixels(value))
                OffsetValue(packed)
            }
            4 -> {
                val scope = owner as OffsetScope
                val packed = PackedOffsets.pack(0, LazyFactory.toPixels(value))
                OffsetValue(packed)
            }
            5 -> b_2.j(owner as Modifier, value)
            else -> {
                val scope = owner as LazyColumnScope
                scope.item(null, ItemContents.first)
                scope.item(null, ItemContents.second)
                val lambda = SizedItemContent(value)
                scope.item(null, KeyedLambda(913474523, lambda, true))
                Unit
            }
        }
    }
}
