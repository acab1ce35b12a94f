/*
 * Bundles many unrelated one-argument conversions behind a single function type, each chosen by
 * the integer kind fixed at construction. Even kinds from 0 to 10 turn an enum name into its
 * constant, and odd kinds from 1 to 11 turn a constant back into its name. Higher kinds configure
 * Coil image requests and JSON builders, read billing and bitmap data, and wrap or unwrap Coil
 * painter states. Most branches cast their input to the type they expect, so passing the wrong
 * type for a kind throws ClassCastException.
 */
package app.settings4

import androidx.compose.ui.graphics.painter.Painter as c_2
import kotlin.coroutines.CoroutineContext.Element as h_2
import kotlinx.serialization.json.JsonBuilder as i_2
import ads.inline.InlineAdInitDescriptor
import app.errors.toStatusResult
import android.graphics.Bitmap
import app.affinity.Affinity
import app.billing.purchase.CollectionBillingSku
import app.billing.purchase.PipelineSource
import app.content.id.StringConfigContinuation
import app.errors.ErrorType
import app.failure.FailureKind
import app.errors.PrivacyMessagingSetup as SetupOwner
import com.google.android.ump.FormError as StatusEvent
import app.theme.TonalStyle
import coil.request.Disposable as d_2
import coil.request.ImageRequest.Builder as a_2
import kotlinx.coroutines.CoroutineDispatcher as A_2
import coil.compose.AsyncImagePainter.State.Error as l_2
import coil.compose.AsyncImagePainter.State.Loading as o_2
import coil.compose.AsyncImagePainter.State as q_2

// Picks one of several small converters by kind.
class EnumMapper(val kind: Int) : (Any?) -> Any? {

    /**
     * Building from a PrivacyMessagingSetup ignores that argument and fixes kind to 14, the branch
     * that takes a FormError.
     */
    constructor(owner: SetupOwner) : this(14)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // valueOf needs the exact constant name; an unknown or differently cased name throws
            // IllegalArgumentException.
            0 -> FailureKind.valueOf(value as String)
            1 -> (value as FailureKind).name
            2 -> ErrorType.valueOf(value as String)
            3 -> (value as ErrorType).name
            4 -> Affinity.valueOf(value as String)
            5 -> (value as Affinity).name
            6 -> StringConfigContinuation.valueOf(value as String)
            7 -> (value as StringConfigContinuation).name
            8 -> TonalStyle.valueOf(value as String)
            9 -> (value as TonalStyle).name
            10 -> FailureKind.valueOf(value as String)
            11 -> (value as FailureKind).name
            12 -> {
                (value as a_2).crossfade(50)
                Unit
            }
            13 -> {
                (value as a_2).crossfade(50)
                Unit
            }
            14 -> {
                // Null is accepted here and simply skipped. A non-null error is passed to
                // toStatusResult, but that result is not returned, so this branch always yields
                // Unit.
                val result = value as StatusEvent?
                if (result != null) {
                    val toStatusResult = toStatusResult(result)
                    toStatusResult.toString()

                }

                if (result != null) {
                    toStatusResult(result)
                }
                Unit
            }
            // Returns the simple class name of the descriptor's adDescriptorClass, or an empty
            // string when that name is null.
            15 -> (value as InlineAdInitDescriptor).adDescriptorClass.simpleName ?: ""
            // This is a safe cast: it yields the element when it is a CoroutineDispatcher and null
            // for any other context element.
            16 -> (value as h_2) as? A_2
            17 -> {
                (value as i_2).ignoreUnknownKeys = true
                Unit
            }
            // The input is ignored; this kind always returns 2000L.
            18 -> 2000L
            19 -> (value as PipelineSource).secondary.productId.productId
            // For a SKU with product id "abc" and description "Gold", this yields "  abc : Gold"
            // with two leading spaces. value is smart-cast after the first as, so the second
            // access needs no cast.
            20 -> "  " + (value as CollectionBillingSku).billingSku.productId.productId + " : " + value.billingSku.description
            // Kinds 21, 23 and 25 return the identity hash code, which tells object instances
            // apart rather than their contents. Kinds 24 and 26 only check the type and return 1.
            21 -> {

                System.identityHashCode(value as Bitmap)
            }
            // allocationByteCount is the number of bytes reserved for the bitmap's pixels, which
            // can exceed what its current size needs when the bitmap is reused.
            22 -> (value as Bitmap).allocationByteCount
            23 -> {

                System.identityHashCode(value as c_2)
            }
            24 -> {
                value as c_2
                1
            }
            25 -> {

                System.identityHashCode(value as d_2)
            }
            26 -> {
                value as d_2
                1
            }
            // Returns the painter of a Loading state and null for any other state. Kind 28 builds
            // a Loading state around a given painter, and else reads the painter of an Error
            // state, so any kind above 28 or below 0 lands there.
            27 -> ((value as q_2) as? o_2)?.painter
            28 -> o_2(value as c_2)
            else -> ((value as q_2) as? l_2)?.painter
        }

    }
}
