/*
 * Gathers stateless helpers with one piece of shared state, `tryHiddenSuppressLayout`. They cover
 * saturating and checked long arithmetic and rounded division, building `Duration` values and
 * parsing ISO-style duration text, a typed binary key/value serializer, key-event and
 * layout-suppression shims for older Android, URL and resource-path string codecs, Kotlin
 * reflection descriptor helpers, chat list assembly and several Compose screens and cards.
 * `parseIsoDuration` parses each component with `parseLongOrMax` and builds it with
 * `durationFromLong` or `durationFromDouble`, which clamp to the nanosecond or millisecond
 * constructors. `serializeData` calls `writeDataValue` once per entry, and `readDataValue` reads
 * the same type codes back. `appendUrl` builds its output from `buildAuthority` and
 * `getPathSegments`, and `setPathSegments` is the inverse of `getPathSegments`.
 * `setSuppressLayout` writes `tryHiddenSuppressLayout`, so its outcome carries across calls.
 */
package proxy

import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import auth.AuthProvider
import bodytext.BodyText
import cards.CardContent
import cards.CardState
import cards.DetailsCardState
import cards.LoadingCardState
import chat.ChatItemsBuilder
import chat.DefaultChatItemsBuilder
import chatcontent.SpacerContent
import chatlist.ChatList
import chatlist.spacerItemKey
import chatmodel.ChatItem
import chatmodel.decorate
import checks.VerificationException
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.util.Assert
import common.lenientFormat
import compat.ViewGroupCompatCalls
import config.LoadOptions
import conversation.AnimatedScreenState
import conversation.MessageContent
import conversation.ProgressContent
import conversation.SurfaceScreenState
import imagecache.ImageMemoryCacheKeyManager
import imageloading.ImageLoader
import images.ImageListener
import images.ImageRequestOptions
import imagesizing.ImageSizeResolver
import imagetransforms.ImageTransformation
import imageviews.RemoteImage
import io.ktor.http.URLBuilder
import keyevents.UnhandledKeyEventTracker
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.flow.first
import loading.LoadSource
import loading.LoadSuccess
import modifiers.SharedModifierState
import modifiers.applyIfNotNull
import modifiers.blend
import modifiers.insetPadding
import navigation.*
import numbers.checkNonNegative
import placeholders.LoadingPlaceholder
import promo.PromoCardState
import promocards.CardBody
import promocards.CardHeader
import app.render.Render
import requests.LoadRequest
import rows.SectionRow
import saveable.NestedStateHolder
import screens.AnimatedScreenBody
import scrolling.ScrollPositionState
import sections.SectionState
import signin.SignInMethod
import spacing.EdgeInsets
import styling.Headline
import styling.decorations
import support.ThemeAttributes
import support.WorkData
import support.WorkDataLog
import support.WorkLogger
import surfaces.SurfaceScreenBody
import testitems.testItemAt
import theming.ThemedContent
import tiles.ActionTile
import transitions.StyleRange
import transitions.StyleSnapshot
import units.Spacing
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.util.Collections
import java.util.concurrent.TimeUnit

object TextAlign {

    @JvmField
    var methodFetched = false

    @JvmField
    var method: Method? = null

    /**
     * Starts true and is only ever set back to false, by `setSuppressLayout` after the first
     * `NoSuchMethodError` below API 29, which turns later calls on those versions into no-ops.
     */
    @JvmField
    var tryHiddenSuppressLayout = true

    @JvmField
    var sharedState: SharedModifierState? = null

    /**
     * Returns x*y, or `Long.MAX_VALUE` / `Long.MIN_VALUE` when the true product does not fit,
     * choosing the bound by the sign the product would have. It first tries to decide overflow
     * from bit counts alone and only falls back to a division check in the borderline band.
     * Example: x = y = 2^40 gives 23 + 0 + 23 + 0 = 46, which is below 64, so the result is
     * `Long.MAX_VALUE` without multiplying.
     */
    @JvmStatic
    fun saturatedMultiply(x: Long, y: Long): Long {
        // Leading zeros and leading ones of both operands tell how many bits the product may need.
        val leadingZeros: Int =
            java.lang.Long.numberOfLeadingZeros(x) + java.lang.Long.numberOfLeadingZeros(x.inv()) +
                java.lang.Long.numberOfLeadingZeros(y) + java.lang.Long.numberOfLeadingZeros(y.inv())
        // More than 65 redundant sign bits in total means the two magnitudes together need fewer
        // than 63 bits. Example: x = 3 and y = 5 give 62 + 0 + 61 + 0 = 123.
        if (leadingZeros > 65) {
            return x * y // cannot overflow
        }
        // (x xor y) ushr 63 is 1 only when the signs differ, so `MAX_VALUE` + 1 wraps to
        // `MIN_VALUE`, the bound matching a negative product.
        val dCandidate: Long = Long.MAX_VALUE + ((x xor y) ushr 63) // 0x7fff... or 0x8000...
        // Below 64 the product needs more than 64 bits. `MIN_VALUE` times any negative x also
        // overflows, because the positive result would exceed `MAX_VALUE` by at least one.
        if ((leadingZeros < 64) or ((y == Long.MIN_VALUE) and (x < 0))) {
            // An overflow will definitely occur.
            return dCandidate
        }
        val product = x * y
        // The 64–65 band can go either way, so the product is verified by dividing back. The x !=
        // 0 guard avoids division by zero; with x = 0 the product 0 is returned.
        return if (x != 0L && product / x != y) {
            // Overflow.
            dCandidate
        } else {
            product
        }
    }

    @JvmStatic
    fun checkedAdd3(x: Long, y: Long): Long {
        // Plain addition wraps silently; the sign tests below detect the wrap after the fact.
        val result = x + y

        val xorResult = x xor result
        val xorOperands = x xor y
        // Overflow only when both operands share a sign that the result lost.
        val isOverflow = !((xorOperands < 0L) or (xorResult >= 0L))

        if (isOverflow) {
            throw ArithmeticException("overflow: checkedAdd($x, $y)")
        }
        return result
    }

    /**
     * Divides p by q and rounds the quotient by `mode`, starting from Java's truncating division
     * and adding one step away from zero (`signum`) when the mode demands. Example p = -7, q = 2:
     * div = -3, rem = -1, signum = -1. FLOOR gives -4, CEILING -3, DOWN -3, UP -4, and HALF_EVEN
     * sees an exact half with odd div, so it gives -4.
     */
    @JvmStatic
    fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
        var div = p / q // throws if q == 0
        // Computed from div rather than with %; the value is identical and carries the sign of p.
        val rem = p - q * div // equals p % q

        // Exact quotients need no rounding in any mode, including UNNECESSARY.
        if (rem == 0.toLong()) {
            return div
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * p / q.
         *
         * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
         */
        val signum = 1 or ((p xor q) shr (Long.SIZE_BITS - 1)).toInt()
        // Assigned exactly once in each branch that neither returns nor throws, so the compiler
        // can prove it is set before use.
        val increment: Boolean
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                // rem is non-zero on every path that reaches here, so UNNECESSARY always throws at
                // this point.
                if (rem != 0.toLong()) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                return div
            }

            RoundingMode.DOWN -> increment = false
            RoundingMode.UP -> increment = true
            // A positive true quotient was truncated downward, so CEILING must step up; a negative
            // one was already moved toward the ceiling.
            RoundingMode.CEILING -> increment = signum > 0
            RoundingMode.FLOOR -> increment = signum < 0
            RoundingMode.HALF_EVEN,
            RoundingMode.HALF_DOWN,
            RoundingMode.HALF_UP -> {
                val absRem = Math.abs(rem)
                // This compares |rem| with |q| − |rem| instead of computing |q|/2, which avoids
                // losing the half for odd divisors. Example q = 5, rem = 2 gives 2 − 3 = −1, below
                // half, so no increment.
                val cmpRemToHalfDivisor = absRem - (kotlin.math.abs(q) - absRem)
                // subtracting two nonnegative longs can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                    // On a tie, HALF_UP always rounds away from zero, HALF_DOWN never does, and
                    // HALF_EVEN does only when the truncated quotient is odd, so the result ends
                    // even.
                    increment =
                        (mode == RoundingMode.HALF_UP ||
                            (mode == RoundingMode.HALF_EVEN &&
                                (div and 1L) != 0L) // if even bump
                            )
                } else {
                    increment = cmpRemToHalfDivisor > 0 // closer to the UP value
                }
            }

            else -> throw AssertionError()
        }
        // `signum` is +1 or −1, so the increment always moves one unit away from zero in the
        // direction of the true quotient.
        return if (increment) div + signum else div
    }

    /**
     * Builds a `Duration` from a count of `unit`. Values whose nanosecond form stays within
     * ±4611686018426999999 are stored as nanoseconds. Larger ones are converted to milliseconds
     * and clamped to ±`MAX_MILLIS`. Example: unit SECONDS gives a bound of 4611686018 seconds, so
     * 5 seconds becomes 5_000_000_000 ns, while 10^12 seconds takes the millisecond path.
     */
    @JvmStatic
    fun durationFromLong(value: Long, unit: DurationUnit): Duration {
        // `TimeUnit.convert` truncates toward zero, so the bound is expressed in whole units that
        // are known to fit in nanoseconds.
        val maxNsInUnit =
            unit.toTimeUnit().convert(4611686018426999999L, TimeUnit.NANOSECONDS)
        return if (value in (-maxNsInUnit..maxNsInUnit)) {
            rawDurationNanos(
                TimeUnit.NANOSECONDS.convert(
                    value,
                    unit.toTimeUnit(),
                ),
            )
        } else {
            // Can't convert to nanoseconds directly due to long overflow.
            val ms = TimeUnit.MILLISECONDS.convert(
                value,
                unit.toTimeUnit(),
            ).coerceIn(-MAX_MILLIS, MAX_MILLIS)
            durationFromRawMillis(ms)
        }
    }

    @JvmStatic
    fun durationFromInt(value: Int, unit: DurationUnit): Duration {
        // `DurationUnit` constants are ordered from nanoseconds up to days, so this sends MINUTES,
        // HOURS and DAYS through the range-checked long path.
        return if (unit > DurationUnit.SECONDS) {
            durationFromLong(value.toLong(), unit)
        } else {
            // For seconds and finer units an Int always fits in nanoseconds: `Int.MAX_VALUE`
            // seconds is about 2.1e18 ns, well under `Long.MAX_VALUE`.
            rawDurationNanos(
                TimeUnit.NANOSECONDS.convert(
                    value.toLong(),
                    unit.toTimeUnit()
                )
            )
        }
    }

    @JvmStatic
    fun durationFromDouble(value: Double, unit: DurationUnit): Duration {
        // Scales by the nanoseconds in one unit. Example: 1.5 with SECONDS gives 1.5e9 ns, which
        // rounds to 1_500_000_000.
        val nanos =
            value * TimeUnit.NANOSECONDS.convert(1, unit.toTimeUnit())
        // NaN is rejected explicitly because `roundToLong` would throw on it anyway, with a less
        // specific message.
        return if (nanos.isNaN()) {
            throw IllegalArgumentException("Duration value cannot be NaN.")
        } else {
            val nanosLong = nanos.roundToLong()
            // The half-open range is the same ±4611686018426999999 bound `durationFromLong` uses.
            if (nanosLong in (-4611686018426999999L until 4611686018427000000L)) {
                rawDurationNanos(nanosLong)
            } else {
                val millisPerUnit = TimeUnit.MILLISECONDS.convert(1, unit.toTimeUnit())
                // For milliseconds and coarser units, multiply by the milliseconds per unit. For
                // finer units that count is 0, so divide by the units per millisecond instead.
                // Infinite values round to `Long.MAX_VALUE` or `MIN_VALUE` here and are clamped by
                // `durationFromMillis`.
                val millis = if (millisPerUnit > 0) {
                    value * millisPerUnit
                } else {
                    value / unit.toTimeUnit().convert(1, TimeUnit.MILLISECONDS)
                }
                durationFromMillis(millis.roundToLong())
            }
        }
    }

    /**
     * Delegates to kotlin.time's `Long.milliseconds`. Callers in this object pass values already
     * within ±`MAX_MILLIS`.
     */
    @JvmStatic
    fun durationFromRawMillis(ms: Long): Duration {
        return ms.milliseconds
    }

    /**
     * Delegates to kotlin.time's `Long.nanoseconds`. Callers in this object pass only values
     * inside the nanosecond bound checked above.
     */
    @JvmStatic
    fun rawDurationNanos(nanos: Long): Duration {
        return nanos.nanoseconds
    }

    /**
     * Largest number of milliseconds a duration can hold.
     */
    private const val MAX_MILLIS = (Long.MAX_VALUE - 1) / 2

    /**
     * Millisecond counts small enough to be exact in nanoseconds are multiplied by 1_000_000; all
     * others are clamped and stored as milliseconds. Example: 2500 gives 2_500_000_000 ns.
     */
    @JvmStatic
    fun durationFromMillis(millis: Long): Duration {
        return if (millis in -4611686018426L until 4611686018427L) {
            rawDurationNanos(1_000_000 * millis)
        } else {
            durationFromRawMillis(
                millis.coerceIn(-MAX_MILLIS, MAX_MILLIS)
            )
        }
    }

    @JvmStatic
    fun gcdLong(a: Long, b: Long): Long {
        // Binary GCD: strip common factors of two, then repeatedly subtract the smaller odd value.
        checkNonNegative(a, "a")
        checkNonNegative(b, "b")
        // gcd(0, b) is b, and gcd(0, 0) comes out as 0 through this branch.
        if (a == 0L) {
            return b
        }
        if (b == 0L) {
            return a
        }

        // The shared power of two is min(aTwos, bTwos) and is restored by the final shift. Example
        // gcd(12, 18): aTwos = 2, x = 3; bTwos = 1, y = 9. One pass gives y = 3, x = 3, so the
        // result is 3 shl 1 = 6.
        var aTwos = java.lang.Long.numberOfTrailingZeros(a)
        var x = a shr aTwos // x is now odd
        var bTwos = java.lang.Long.numberOfTrailingZeros(b)
        var y = b shr bTwos // y is now odd
        while (x != y) {
            val diff = x - y
            val negationMask = diff shr 63 // all ones if diff is negative, else zero
            // Branch-free absolute value: when the mask is all ones, xor and subtract negate diff;
            // when it is zero they leave it unchanged.
            val absDiff = (diff xor negationMask) - negationMask
            y += diff and
                negationMask // y becomes min(x, y)
            // absDiff is even, so at least one trailing zero can be dropped.
            x = absDiff shr java.lang.Long.numberOfTrailingZeros(absDiff)
        }
        // Loop ends when both odd parts agree, and that common value is the odd part of the gcd.
        return x shl kotlin.math.min(aTwos, bTwos)
    }

    /**
     * Packs two floats into one Long, with `val1`'s raw IEEE bits in the high 32 bits and `val2`'s
     * in the low 32, so both can be carried as a single primitive.
     */
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong()
        val v2 = val2.toRawBits().toLong()
        // The mask is needed because `toLong()` sign-extends. Example: -1f has raw bits
        // 0xBF800000, which becomes 0xFFFFFFFFBF800000 and would otherwise overwrite the high
        // half.
        return (v1 shl Int.SIZE_BITS) or (v2 and 0xFFFFFFFFL)
    }

    /**
     * Parses a decimal Long, accepting a leading '+' or '-'. Any body longer than 16 characters
     * that is all digits saturates to `Long.MIN_VALUE` for '-' and to `Long.MAX_VALUE` otherwise,
     * whatever its exact value. Example: 20 nines give `Long.MAX_VALUE`. Other input goes to
     * `String.toLong`, which throws `NumberFormatException` for text that is not a valid Long,
     * including "" and a bare sign.
     */
    @JvmStatic
    fun parseLongOrMax(value: String): Long {
        val start = if (value.length > 0 && "+-".contains(value[0])) 1 else 0
        return if (value.length - start > 16) {
            val allDigits = (start..value.lastIndex).all { value[it] in '0'..'9' }
            if (allDigits) {
                // Too many digits for a long: saturate by sign.
                if (value[0] == '-') {
                    Long.MIN_VALUE
                } else {
                    Long.MAX_VALUE
                }
            } else {
                // Non-digit content in a long string is not saturated; it reaches `toLong`, which
                // rejects it.
                val signRemoved =
                    if (value.startsWith("+")) value.drop(1) else value
                signRemoved.toLong()
            }
        } else {
            val signRemoved = if (value.startsWith("+")) value.drop(1) else value
            signRemoved.toLong()
        }
    }

    /**
     * Parses a signed duration of the form [+|-]P[nD][T[nH][nM][n[.f]S]], summing each component
     * into one `Duration`. Example: "-PT1H30M" has the 'T', then 1 HOURS, then 30 MINUTES; that
     * gives 1h30m, negated at the end. "PT1.5S" splits into 1 second plus 0.5 seconds. Every
     * rejection is an `IllegalArgumentException` or its subclass `NumberFormatException`.
     */
    @JvmStatic
    fun parseIsoDuration(text: String): Duration {
        var idx = 0
        if (text.isEmpty()) {
            throw IllegalArgumentException("The string is empty")
        }
        // Both signs are consumed here, but only '-' sets `negateResult` below.
        val negative = if (text[idx] == '+' || text[idx] == '-') {
            idx++
            true
        } else {
            false
        }
        val negateResult = negative && text.startsWith('-')
        // A sign alone, with nothing after it, is rejected before the 'P' check.
        if (text.length <= idx) throw IllegalArgumentException("No components")

        var lastUnit: DurationUnit? = null
        var result = Duration.ZERO

        // The 'P' must come right after the optional sign, and a bare "P" is rejected by the next
        // check.
        if (text[idx++] != 'P') throw IllegalArgumentException()
        if (idx == text.length) throw IllegalArgumentException()

        var isTimeComponent = false

        while (idx < text.length) {
            // 'T' switches parsing to hour, minute and second units; a second 'T', or a 'T' at the
            // very end, is rejected.
            if (text[idx] == 'T') {
                if (isTimeComponent) throw IllegalArgumentException() else {
                    isTimeComponent = true
                    idx++
                    if (idx == text.length) throw IllegalArgumentException()
                    continue
                }
            }

            var numberEndIdx = idx
            // The scalar may contain digits, signs and dots anywhere, so "PT-5S" parses as −5
            // seconds inside an otherwise positive duration.
            while (numberEndIdx < text.length && (text[numberEndIdx] in '0'..'9' || "+-.".contains(text[numberEndIdx]))) numberEndIdx++
            val durationScalarStr = text.substring(idx, numberEndIdx)
            if (durationScalarStr.isEmpty()) throw IllegalArgumentException()

            val unitIdx = idx + durationScalarStr.length
            if (unitIdx < 0 || unitIdx >= text.length)
                throw IllegalArgumentException(("Missing unit for value $durationScalarStr"))
            val isoChar = text[unitIdx]
            idx = unitIdx + 1
            // Before 'T' only days are accepted, so year, month and week designators are rejected.
            val unit = if (!isTimeComponent) {
                if (isoChar == 'D') {
                    DurationUnit.DAYS
                } else {
                    throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $isoChar")
                }
            } else {
                when (isoChar) {
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> DurationUnit.SECONDS
                    else -> throw IllegalArgumentException("Invalid duration ISO time unit: $isoChar")
                }
            }

            // `DurationUnit` is ordered finest to coarsest, so each component must use a strictly
            // coarser unit than the previous one. "PT30M1H" and "PT1H1H" both fail here.
            if (lastUnit != null && lastUnit <= unit) {
                throw IllegalArgumentException("Unexpected order of duration components")
            }

            val dotIdx = durationScalarStr.indexOf('.')
            // Only seconds accept a fraction: the whole part goes through the long path and ".f"
            // through the double path. A dot in any other unit reaches `parseLongOrMax` and fails
            // there.
            if (unit == DurationUnit.SECONDS && dotIdx > 0) {
                result += durationFromLong(
                    parseLongOrMax(durationScalarStr.substring(0, dotIdx)),
                    unit,
                )
                result += durationFromDouble(
                    durationScalarStr.substring(dotIdx).toDouble(),
                    unit,
                )
            } else {
                result += durationFromLong(parseLongOrMax(durationScalarStr), unit)
            }
            lastUnit = unit
        }
        // The sign applies to the whole sum, not only to the first component.
        return if (negateResult) {
            -result
        } else {
            result
        }
    }

    /**
     * Below API 28 it routes a key event to a view recorded for that key code and offers it to the
     * target view's listeners. It returns true when a recorded receiver entry exists, even if the
     * view is detached or no listener handles the event. On API 28 and later it does nothing and
     * returns false.
     */
    @JvmStatic
    fun handleKeyEventTag(view: View, event: KeyEvent): Boolean {
        var consumed = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The tracker is stored lazily in a view tag on the view passed in, so each such view
            // has its own tracker.
            var tracker = view.getTag(2131362368) as UnhandledKeyEventTracker?
            if (tracker == null) {
                tracker = UnhandledKeyEventTracker()
                view.setTag(2131362368, tracker)
            }
            val lastEvent = tracker.lastEvent
            // Each event is only handled once.
            if (lastEvent == null || lastEvent.get() !== event) {
                tracker.lastEvent = WeakReference(event)
                if (tracker.capturedKeys == null) {
                    tracker.capturedKeys = SparseArray()
                }
                val capturedKeys = tracker.capturedKeys!!
                var currentReceiver: WeakReference<View>? = null
                // On key-up the capture entry for the key code is removed, so a receiver gets the
                // release and then stops receiving that key. Other actions only look the entry up.
                if (event.action == KeyEvent.ACTION_UP) {
                    val index = capturedKeys.indexOfKey(event.keyCode)
                    if (index >= 0) {
                        currentReceiver = capturedKeys.valueAt(index)
                        capturedKeys.removeAt(index)
                    }
                }
                if (currentReceiver == null) {
                    currentReceiver = capturedKeys.get(event.keyCode)
                }
                if (currentReceiver != null) {
                    val target = currentReceiver.get()
                    // A collected or detached receiver gets no listener calls, but the event still
                    // counts as consumed below.
                    if (target != null && target.isAttachedToWindow) {
                        // The listener list comes from a second tag on the target view, not on the
                        // view passed in.
                        val listeners = target.getTag(2131362369) as ArrayList<*>?
                        if (listeners != null) {
                            // Listeners are tried from the end of the list backward, and the first
                            // one returning true stops the rest.
                            for (i in listeners.size - 1 downTo 0) {
                                val listener = listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat
                                if (listener.onUnhandledKeyEvent(target, event)) {
                                    break
                                }
                            }
                        }
                    }
                    consumed = true
                }
            }
        }
        return consumed
    }

    /**
     * Picks the text direction at `offset`. If the text is non-empty and a neighbouring offset
     * (offset−1 or offset+1) lies on the same line, the bidi run direction at `offset` is used.
     * Otherwise, for empty text or an offset alone on its line, the paragraph direction is used.
     * `&&` binds tighter than `||`, so each neighbour test carries its own bounds check.
     */
    @JvmStatic
    fun getHandleAt(w: TextLayoutResult, offset: Int): ResolvedTextDirection {
        val lengthLoc = w.layoutInput.text.text.length
        if (lengthLoc != 0) {
            val line = w.getLineForOffset(offset)
            // An offset that shares its line with a neighbour follows its bidi run.
            val forwardDirection = offset != 0 &&
                line == w.getLineForOffset(offset - 1) ||
                offset != lengthLoc &&
                line == w.getLineForOffset(offset + 1)
            if (forwardDirection) {
                return w.getBidiRunDirection(offset)
            }
        }
        return w.getParagraphDirection(offset)
    }

    /**
     * Writes the map as a header of two shorts and an entry count, then one record per entry from
     * `writeDataValue`. The result may be at most 10240 bytes; larger output fails the check with
     * `IllegalStateException`, which is not caught here. An `IOException`, including `writeUTF`
     * rejecting a string whose encoding is too long, is logged and yields an empty array.
     */
    @JvmStatic
    fun serializeData(data: WorkData): ByteArray =
        try {
            val stream = ByteArrayOutputStream()
            DataOutputStream(stream).use { out ->
                // Header: magic number and format version.
                out.writeShort(-21521)
                out.writeShort(1)
                out.writeInt(data.values.size)
                for ((key, value) in data.values) {
                    writeDataValue(out, key, value)
                }
                // Flushing before `size()` makes the check count every byte written; `use` closes
                // the stream after the array is taken.
                out.flush()
                check(out.size() <= 10240) {
                    "Data cannot occupy more than 10240 bytes when serialized"
                }
                stream.toByteArray()
            }
        } catch (e: IOException) {
            WorkLogger.get().error(WorkDataLog.TAG, "Error in Data#toByteArray: ", e)
            ByteArray(0)
        }

    /**
     * Reads one value for the given type code, mirroring `writeDataValue`. Codes 8 to 14 read an
     * Int length and then that many elements into a boxed `Array`. Any code outside 0..14 throws
     * `IllegalStateException`. This reads only the value, not the key that `writeDataValue` writes
     * after it.
     */
    @JvmStatic
    fun readDataValue(stream: DataInputStream, type: Byte): Serializable? =
        when (type.toInt()) {
            0 -> null
            1 -> stream.readBoolean()
            2 -> stream.readByte()
            3 -> stream.readInt()
            4 -> stream.readLong()
            5 -> stream.readFloat()
            6 -> stream.readDouble()
            7 -> stream.readUTF()
            8 -> Array(stream.readInt()) { stream.readBoolean() }
            9 -> Array(stream.readInt()) { stream.readByte() }
            10 -> Array(stream.readInt()) { stream.readInt() }
            11 -> Array(stream.readInt()) { stream.readLong() }
            12 -> Array(stream.readInt()) { stream.readFloat() }
            13 -> Array(stream.readInt()) { stream.readDouble() }
            14 -> Array(stream.readInt()) {
                // Null array entries are stored as a marker string.
                val item = stream.readUTF()
                // Only string arrays get nulls back; a null written into any other array type was
                // stored as its zero value.
                if (item == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else item
            }
            else -> throw IllegalStateException("Unsupported type $type")
        }

    /**
     * Writes a type-code byte, the value, and then the key as UTF. Arrays are matched by their
     * exact runtime class, so boxed arrays such as `Array<Int>` work. Primitive arrays like
     * `IntArray` fail the `is Array<*>` test, as does an `Array<Any>`, and throw
     * `IllegalArgumentException`. Example: `arrayOf(1, null)` is written as code 10, length 2,
     * then the ints 1 and 0.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeDataValue(stream: DataOutputStream, key: String, value: Any?) {
        when (value) {
            null -> stream.writeByte(0)
            is Boolean -> {
                stream.writeByte(1)
                stream.writeBoolean(value)
            }
            is Byte -> {
                stream.writeByte(2)
                stream.writeByte(value.toInt())
            }
            is Int -> {
                stream.writeByte(3)
                stream.writeInt(value)
            }
            is Long -> {
                stream.writeByte(4)
                stream.writeLong(value)
            }
            is Float -> {
                stream.writeByte(5)
                stream.writeFloat(value)
            }
            is Double -> {
                stream.writeByte(6)
                stream.writeDouble(value)
            }
            is String -> {
                stream.writeByte(7)
                stream.writeUTF(value)
            }
            is Array<*> -> {
                // `Array<Boolean>::class` and the others denote the boxed Java array classes, so
                // an element type other than these seven has no code.
                val arrayClass = value::class
                val type = when (arrayClass) {
                    Array<Boolean>::class -> 8
                    Array<Byte>::class -> 9
                    Array<Int>::class -> 10
                    Array<Long>::class -> 11
                    Array<Float>::class -> 12
                    Array<Double>::class -> 13
                    Array<String>::class -> 14
                    else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
                }
                stream.writeByte(type)
                stream.writeInt(value.size)
                for (item in value) {
                    when (type) {
                        // Null elements become false, 0 or 0.0, and null strings become a fixed
                        // marker string that `readDataValue` turns back into null.
                        8 -> stream.writeBoolean((item as? Boolean) ?: false)
                        9 -> stream.writeByte((item as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((item as? Int) ?: 0)
                        11 -> stream.writeLong((item as? Long) ?: 0L)
                        12 -> stream.writeFloat((item as? Float) ?: 0f)
                        13 -> stream.writeDouble((item as? Double) ?: 0.0)
                        14 -> stream.writeUTF((item as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                    }
                }
            }
            else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
        }
        // The key follows the value, so a reader must consume the value before the key.
        stream.writeUTF(key)
    }

    /**
     * Returns true exactly when "main-axis scroll offset is positive" matches `reverseLayout`.
     * Example: a reversed layout with offset 12f gives true, and a normal layout with offset 0f
     * also gives true. A NaN offset counts as not positive.
     */
    @JvmStatic
    fun isEndAligned(state: ScrollPositionState): Boolean {
        val checkIsAnchorPointRightBelowContentOffset = state.layoutInfo().reverseLayout
        val visibleItemOffset = mainAxisOffset(state) > 0f
        return visibleItemOffset && checkIsAnchorPointRightBelowContentOffset ||
            !(mainAxisOffset(state) > 0f) && !checkIsAnchorPointRightBelowContentOffset
    }

    @JvmStatic
    fun mainAxisOffset(state: ScrollPositionState): Float {
        // The main axis follows the layout orientation: x for horizontal lists, y for everything
        // else.
        return if (state.layoutInfo().orientation == Orientation.Horizontal) {
            state.scrollOffset().x
        } else {
            state.scrollOffset().y
        }
    }

    @JvmStatic
    fun hasInputType(editText: EditText): Boolean {
        // `TYPE_NULL` means no input type, so any other value, even an unusual combination of
        // flags, returns true.
        return editText.inputType != EditorInfo.TYPE_NULL
    }

    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        // The value 0 (fully transparent black) always counts as not light; any other colour
        // counts as light when its luminance exceeds 0.5.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
    }

    @JvmStatic
    fun layerColor(overlayAlpha: Float, backgroundColor: Int, overlayColor: Int): Int {
        // The overlay's own alpha is scaled by `overlayAlpha` and rounded before compositing.
        // Example: alpha 200 at 0.5 gives 100. For `overlayAlpha` in 0..1 the result stays within
        // 0..255.
        val translucentOverlay =
            ColorUtils.setAlphaComponent(overlayColor, Math.round(android.graphics.Color.alpha(overlayColor) * overlayAlpha))
        // The composited colour keeps the background underneath wherever the scaled overlay is
        // translucent.
        return ColorUtils.compositeColors(translucentOverlay, backgroundColor)
    }

    @JvmStatic
    fun newProxy(klass: Class<*>?, h: InvocationHandler?): Any? {
        // A null handler yields null without touching `klass`. With a non-null handler, `klass`
        // must be non-null because of `!!`, and it must be an interface for `Proxy` to accept it.
        return if (h == null) {
            null
        } else {
            // The proxy is created in this object's class loader, so `klass` has to be visible
            // from that loader.
            klass!!.cast(
                Proxy.newProxyInstance(
                    TextAlign::class.java.classLoader,
                    arrayOf<Class<*>>(klass),
                    h
                )
            )
        }
    }

    @JvmStatic
    fun setSuppressLayout(group: ViewGroup, suppress: Boolean) {
        // From API 29 the call is made on every invocation. Earlier versions try the same call
        // until the first `NoSuchMethodError`, after which they skip it for the rest of the
        // process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroupCompatCalls.suppressLayout(group, suppress)
        } else if (tryHiddenSuppressLayout) {
            try {
                ViewGroupCompatCalls.suppressLayout(group, suppress)
            } catch (e: NoSuchMethodError) {
                tryHiddenSuppressLayout = false
            }
        }
    }

    @JvmStatic
    fun <T> createFlowState(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
        // Kotlin's `iterator` builder runs `block` lazily, resuming it up to the next `yield` only
        // when `hasNext` or `next` is called.
        return iterator(block)
    }

    @JvmStatic
    fun resolveViewColor(view: View, @AttrRes colorAttributeResId: Int): Int {
        val context = view.context
        val resolver = ThemeAttributes.resolveOrThrow(
            view.context,
            view.javaClass.canonicalName,
            colorAttributeResId
        )
        // A non-zero `resourceId` means the attribute points to a colour resource, which is loaded
        // through `ContextCompat`. Otherwise `data` already holds the colour value itself.
        return if (resolver.resourceId != 0) ContextCompat.getColor(
            context,
            resolver.resourceId
        ) else resolver.data
    }

    /**
     * Builds an abstract public invoke descriptor for a function class. Its value parameters are
     * the leading `in`-variance type parameters, and its return type is the last type parameter.
     * Example: type parameters (in P1, in P2, out R) give invoke(p1: P1, p2: P2): R. The function
     * class must declare at least one type parameter, since `last()` throws on an empty list.
     */
    @JvmStatic
    fun createFunctionDescriptor(functionClass: FunctionClassDescriptor, isSuspend: Boolean): FunctionInvokeDescriptor {
        val descriptor = FunctionInvokeDescriptor(functionClass, null, CallableMemberDescriptor.Kind.DECLARATION, isSuspend)
        val receiverParameter = functionClass.thisAsReceiverParameter

        val typeParameters = functionClass.declaredTypeParameters
        // `takeWhile` stops at the first parameter without `in` variance, and `withIndex` numbers
        // the kept ones from 0 as parameter positions.
        val instanceType = typeParameters
            .takeWhile { it.variance == Variance.IN_VARIANCE }
            .withIndex()

        val valueParameters = instanceType.map { (index, param) ->
            val typeParamName = param.name.asString()
            // Parameter names come from type parameter names: "T" and "E" get the fixed names
            // shown, and any other name is lowercased.
            val name = when (typeParamName) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> typeParamName.lowercase()
            }
            ValueParameterDescriptorImpl(
                descriptor, null, index, Annotations.EMPTY, Name.identifier(name), param.defaultType,
                false, false, false, null, SourceElement.NO_SOURCE
            )
        }

        val returnType = typeParameters.last().defaultType
        descriptor.initialize(
            null, receiverParameter, emptyList(), emptyList(), valueParameters, returnType,
            Modality.ABSTRACT, DescriptorVisibilities.PUBLIC
        )
        // Marks the parameter names as generated, since they were derived from type parameter
        // names rather than declared.
        descriptor.setHasSynthesizedParameterNames(true)
        return descriptor
    }

    @JvmStatic
    fun substituteTypes(type: TypeSubstitution): TypeSubstitution = if (type is IndexedParametersSubstitution) {
        // Each argument is paired with its parameter by position, and `zip` drops any surplus on
        // the longer side. The rebuilt substitution is created with its final flag set to true.
        val arguments = type.arguments.zip(type.parameters).map {
            substituteProjection(it.first, it.second)
        }.toTypedArray()

        IndexedParametersSubstitution(type.parameters, arguments, true)
    } else {
        // Other substitutions are wrapped so every lookup result passes through
        // `substituteProjection`. The key's type parameter is used when its constructor has one,
        // and null otherwise.
        object : DelegatedTypeSubstitution(type) {
            override fun approximateContravariantCapturedTypes() = true

            override fun get(key: KotlinType): TypeProjection? = super.get(key)?.let {
                substituteProjection(it, key.constructor.declarationDescriptor as? TypeParameterDescriptor)
            }
        }
    }

    /**
     * Rewrites a projection against its parameter's declared variance. Invariant projections, or a
     * missing parameter, pass through unchanged. A projection whose kind equals the parameter's
     * variance is redundant and becomes a plain projection of its type. Otherwise it becomes a
     * captured type. Example: `out String` for parameter `out T` gives plain String, while `in
     * String` for an invariant T is captured.
     */
    @JvmStatic
    fun substituteProjection(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection = when {
        parameter != null && projection.projectionKind != Variance.INVARIANT -> {
            if (parameter.variance == projection.projectionKind) {
                if (projection.isStarProjection) {
                    // For star projections the type is wrapped lazily, so it is only computed when
                    // first asked for.
                    TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
                } else {
                    TypeProjectionImpl(projection.type)
                }
            } else {
                TypeProjectionImpl(
                    CapturedType(projection, CapturedTypeConstructorImpl(projection), false, TypeAttributes.Empty)
                )
            }
        }

        else -> projection
    }

    @JvmStatic
    fun getPathSegments(url: URLBuilder): String {
        // Joins encoded segments with '/'. A leading empty segment therefore yields a leading
        // slash. Example: ["", "a", "b"] gives "/a/b", and the single segment [""] gives "/".
        // `setPathSegments` reverses this.
        val segments = url.encodedPathSegments
        return if (segments.isEmpty()) {
            ""
        } else if (segments.size == 1) {
            if (segments.first().isEmpty()) "/" else segments.first()
        } else {
            segments.joinToString("/")
        }
    }

    @JvmStatic
    fun buildAuthority(url: URLBuilder): String {
        // Produces [user[:password]@]host[:port]. The password is written only together with a
        // user.
        return buildString {
            // Userinfo.
            buildString {
                val user = url.encodedUser
                val password = url.encodedPassword
                if (user != null) {
                    append(user)
                    if (password != null) {
                        append(':')
                        append(password)
                    }
                    append("@")
                }
            }.also { append(it) }
            // Host.
            append(url.host)
            // Port.
            if (url.port != 0 && url.port != url.protocol.defaultPort) {
                append(":")
                append(url.port.toString())
            }
        }
    }

    @JvmStatic
    fun setPathSegments(url: URLBuilder, pathSegments: String) {
        // `isBlank` also maps whitespace-only input to no segments. `split` keeps empty pieces, so
        // "a//b" gives ["a", "", "b"] and "a/" gives ["a", ""].
        url.encodedPathSegments =
            when {
                pathSegments.isBlank() -> emptyList()
                pathSegments == "/" -> listOf("")
                else -> pathSegments.split('/').toMutableList()
            }
    }

    /**
     * Every segment is followed by the two-character separator, so even an empty path encodes to
     * just that pair. Example: ["rooms", "a"] becomes "rooms", separator, "a", separator. The
     * escapes let `parseResourcePath` split on the separator without confusing it with segment
     * contents.
     */
    @JvmStatic
    fun encodeResourcePath(path: ResourcePath): String {
        // Segments are separated by \u0001\u0001; \u0000 and \u0001 inside a segment are escaped.
        val builder = StringBuilder()
        for (i in 0 until path.length()) {
            if (builder.length > 0) {
                builder.append('\u0001')
                builder.append('\u0001')
            }
            val segment = path.getSegment(i)
            for (j in 0 until segment.length) {
                when (val c = segment[j]) {
                    '\u0000' -> {
                        builder.append('\u0001')
                        builder.append('\u0010')
                    }

                    '\u0001' -> {
                        builder.append('\u0001')
                        builder.append('\u0011')
                    }

                    else -> builder.append(c)
                }
            }
        }
        return builder.append('\u0001').append('\u0001').toString()
    }

    @JvmStatic
    fun parseResourcePath(pathString: String): ResourcePath {
        val length = pathString.length
        Assert.hardAssert(length >= 2, "Invalid path \"%s\"", pathString)

        val segments: List<String> = if (length == 2) {
            // A path of length 2 can only be the bare terminator of an empty path.
            Assert.hardAssert(
                pathString[0] == 1.toChar() && pathString[1] == 1.toChar(),
                "Non-empty path \"%s\" had length 2",
                pathString
            )
            Collections.emptyList()
        } else {
            // we are guaranteed there are at least 2 bytes in this path.
            val terminatorIndex = pathString.length - 2
            val segmentsList = ArrayList<String>()

            val segmentBuilder = StringBuilder()
            var i = 0
            while (i < length) {
                val nextEscape = pathString.indexOf(1.toChar(), i)
                // An escape past `terminatorIndex` would have no code character after it, and
                // input that does not end in an escape finds none at all; both are rejected.
                require(!(nextEscape < 0 || nextEscape > terminatorIndex)) { // the escape must be followed by its code
                    "Invalid encoded resource path: \"" + pathString + "\""
                }

                when (pathString[nextEscape + 1]) {
                    1.toChar() -> {
                        val part = pathString.substring(i, nextEscape)
                        val segment: String
                        // Segments without escapes are taken as substrings directly; escaped ones
                        // are accumulated in `segmentBuilder`, which is cleared once the segment
                        // is complete.
                        if (segmentBuilder.isEmpty()) {
                            // We can use the part directly without copying it.
                            segment = part
                        } else {
                            segmentBuilder.append(part)
                            segment = segmentBuilder.toString()
                            // clear the existing builder
                            segmentBuilder.setLength(0)
                        }
                        segmentsList.add(segment)
                    }

                    16.toChar() -> {
                        segmentBuilder.append(pathString.substring(i, nextEscape)).append(0.toChar())
                    }

                    17.toChar() -> {
                        segmentBuilder.append(pathString.substring(i, nextEscape + 1))
                    } else -> {
                        throw IllegalArgumentException(
                            "Invalid encoded resource path: \"" + pathString + "\""
                        )
                    }
                }
                // Skips the escape and its code; when the last pair is the terminator, i reaches
                // length and the loop ends.
                i = nextEscape + 2 // next loop iteration will work from 2 after the next escape
            }
            segmentsList
        }
        return ResourcePath.fromSegments(segments)
    }

    @JvmStatic
    fun appendUrl(url: URLBuilder, builder: StringBuilder) {
        builder.append(url.protocol.name)
        when (url.protocol.name) {
            "file" -> {
                val authority = url.host
                val path = getPathSegments(url)
                builder.append("://").append(authority)
                if (!path.startsWith('/')) builder.append('/')
                builder.append(path)
            }
            "mailto" -> {
                val pathSegments = buildString {
                    val user = url.encodedUser
                    val password = url.encodedPassword
                    if (user != null) {
                        append(user)
                        if (password != null) {
                            append(':')
                            append(password)
                        }
                        append("@")
                    }
                }
                val targetAddress = url.host
                builder.append(":").append(pathSegments).append(targetAddress)
            }
            else -> {
                builder.append("://").append(buildAuthority(url))

                val path = getPathSegments(url)
                val query = url.encodedParameters
                val trailingSeparator = url.trailingQuery
                // A slash is inserted only when a non-blank path lacks one, so an empty path adds
                // nothing after the authority.
                if (!path.isBlank() && !path.startsWith("/")) {
                    builder.append('/')
                }
                builder.append(path)
                // `trailingQuery` keeps a bare "?" even when there are no parameters.
                if (!query.isEmpty() || trailingSeparator) {
                    builder.append("?")
                }
                // A key with no values is written alone; a key with several values is repeated
                // once per value, in stored order and without further encoding.
                query.entries().flatMap { (key, values) ->
                    if (values.isEmpty()) {
                        listOf(Pair(key, null))
                    } else {
                        values.map { Pair(key, it) }
                    }
                }.joinTo(builder, separator = "&") { (key, value) ->
                    if (value == null) key else "$key=$value"
                }
                if (url.encodedFragment.isNotEmpty()) {
                    builder.append('#').append(url.encodedFragment)
                }
            }
        }
    }

    @JvmStatic
    fun resolveThemeColor(context: Context, @AttrRes attributeResId: Int, defaultColor: Int): Int {
        // An attribute that does not resolve falls back to `defaultColor`. A resolved one is a
        // resource reference when `resourceId` is non-zero, and otherwise an inline colour in
        // `data`.
        val resolvedAttribute = ThemeAttributes.resolve(context, attributeResId)
        val colorValue = resolvedAttribute?.let {
            if (it.resourceId != 0) {
                // Attribute color was a resource ID
                ContextCompat.getColor(context, it.resourceId)
            } else it.data
        }
        return colorValue ?: defaultColor
    }

    /**
     * Only these five exact strings are recognised; anything else, including a difference in case,
     * gives null.
     */
    @JvmStatic
    fun authProviderFromId(providerId: String): AuthProvider? = when (providerId) {
        "firebase/apple" -> AuthProvider.Apple
        "firebase/google" -> AuthProvider.Google
        "firebase/anonymous" -> AuthProvider.Anonymous
        "firebase/email" -> AuthProvider.Email
        "none" -> AuthProvider.None
        else -> null
    }

    @JvmStatic
    fun toSignInMethod(provider: AuthProvider): SignInMethod? = when (provider) {
        AuthProvider.Apple -> SignInMethod.Apple
        AuthProvider.Google -> SignInMethod.Google
        // Anonymous and None have no sign-in method and return null; the other three map to the
        // `SignInMethod` of the same name.
        AuthProvider.Anonymous -> null
        AuthProvider.Email -> SignInMethod.Email
        AuthProvider.None -> null
    }

    @JvmStatic
    fun verify(reference: Any?, template: String, expression: Boolean) {
        // The message is formatted only when the check fails, so `template` and `reference` cost
        // nothing on success.
        if (!expression) {
            throw VerificationException(lenientFormat(template, reference))
        }
    }

    /**
     * Matches `route` exactly against the 36 screens' routes in order, so if two screens shared a
     * route the earlier one would win. An unmatched route throws `IllegalArgumentException`.
     */
    @JvmStatic
    fun screenFromRoute(route: String): Screen = when (route) {
        FirstScreen.route -> FirstScreen
        SecondScreen.route -> SecondScreen
        ThirdScreen.route -> ThirdScreen
        FourthScreen.route -> FourthScreen
        FifthScreen.route -> FifthScreen
        SixthScreen.route -> SixthScreen
        SeventhScreen.route -> SeventhScreen
        EighthScreen.route -> EighthScreen
        NinthScreen.route -> NinthScreen
        TenthScreen.route -> TenthScreen
        EleventhScreen.route -> EleventhScreen
        TwelfthScreen.route -> TwelfthScreen
        ThirteenthScreen.route -> ThirteenthScreen
        FourteenthScreen.route -> FourteenthScreen
        FifteenthScreen.route -> FifteenthScreen
        SixteenthScreen.route -> SixteenthScreen
        SeventeenthScreen.route -> SeventeenthScreen
        EighteenthScreen.route -> EighteenthScreen
        NineteenthScreen.route -> NineteenthScreen
        TwentiethScreen.route -> TwentiethScreen
        TwentyFirstScreen.route -> TwentyFirstScreen
        TwentySecondScreen.route -> TwentySecondScreen
        TwentyThirdScreen.route -> TwentyThirdScreen
        TwentyFourthScreen.route -> TwentyFourthScreen
        TwentyFifthScreen.route -> TwentyFifthScreen
        TwentySixthScreen.route -> TwentySixthScreen
        TwentySeventhScreen.route -> TwentySeventhScreen
        TwentyEighthScreen.route -> TwentyEighthScreen
        TwentyNinthScreen.route -> TwentyNinthScreen
        ThirtiethScreen.route -> ThirtiethScreen
        ThirtyFirstScreen.route -> ThirtyFirstScreen
        ThirtySecondScreen.route -> ThirtySecondScreen
        ThirtyThirdScreen.route -> ThirtyThirdScreen
        ThirtyFourthScreen.route -> ThirtyFourthScreen
        ThirtyFifthScreen.route -> ThirtyFifthScreen
        ThirtySixthScreen.route -> ThirtySixthScreen
        else -> throw IllegalArgumentException("Unknown route: $route")
    }

    @JvmStatic
    suspend fun awaitLoadedValue(source: LoadSource, request: LoadRequest, options: LoadOptions): Any? {
        // Suspends until the flow emits its first `LoadSuccess`, skipping other emissions. If the
        // flow completes without one, `first` throws `NoSuchElementException`. Collection stops
        // after the match.
        val result = source.load(request, options).first { it is LoadSuccess }
        // The predicate guarantees a `LoadSuccess`, so the cast succeeds, and its value, which may
        // itself be null, is returned.
        return (result as? LoadSuccess)?.value
    }

    @JvmStatic
    fun buildChatItems(
        builder: ChatItemsBuilder,
        items: List<ChatItem>,
        leadingGutter: ChatItem?,
        trailingGutter: ChatItem? = ChatItemsBuilder.BottomSpacer,
        sortByDate: Boolean = false,
        coalesceMessages: Boolean = true,
    ): MutableList<ChatItem> {
        // Only `DefaultChatItemsBuilder` is supported; any other `ChatItemsBuilder` throws
        // `ClassCastException` here.
        val chatBuilder = builder as DefaultChatItemsBuilder

        // Keep only the first item for each key.
        val messages = if (coalesceMessages) {
            // `groupBy` keeps keys in first-seen order, so the result is the first item of each
            // key in original order. Example: keys [a, b, a] give the first a-item followed by the
            // b-item.
            items.groupBy { chatBuilder.keyProvider.keyOf(it, null) }
                .map { it.value.first() }
        } else {
            items
        }

        val spacerKey = spacerItemKey
        val factory = chatBuilder.itemFactory
        // Leading gutter
        val leading = when (leadingGutter) {
            // Gutter markers are swapped for concrete items. Spacer heights are 16 plus the top
            // inset for `TopSpacer`, 56 plus the top inset for `LargeTopSpacer`, and a fixed 56
            // for `LargeSpacer`. Every spacer item uses the same `spacerKey`. Any other non-null
            // value is inserted as it is, and null adds nothing.
            ChatItemsBuilder.TopSpacer -> ChatItem(
                SpacerContent(height = Spacing(16 + factory.insets.top())),
                spacerKey,
                false
            )
            ChatItemsBuilder.LargeTopSpacer -> ChatItem(
                SpacerContent(height = Spacing(factory.insets.top() + 56)),
                spacerKey,
                false
            )
            ChatItemsBuilder.LargeSpacer -> ChatItem(
                SpacerContent(height = Spacing(56f)),
                spacerKey,
                false
            )
            ChatItemsBuilder.Header -> factory.headerItem()
            ChatItemsBuilder.Footer -> factory.footerItem()
            ChatItemsBuilder.Loading -> factory.loadingItem()
            ChatItemsBuilder.Error -> factory.errorItem()
            else -> leadingGutter
        }

        // Trailing gutter
        val trailing = when (trailingGutter) {
            // `BottomSpacer` is the default trailing gutter, so callers get a bottom spacer unless
            // they pass another value or null.
            ChatItemsBuilder.BottomSpacer -> ChatItem(
                SpacerContent(height = Spacing(factory.bottomSpacing)),
                spacerKey,
                false
            )
            ChatItemsBuilder.End -> factory.endItem()
            ChatItemsBuilder.Header -> factory.headerItem()
            ChatItemsBuilder.Footer -> factory.footerItem()
            ChatItemsBuilder.Loading -> factory.loadingItem()
            ChatItemsBuilder.Error -> factory.errorItem()
            else -> trailingGutter
        }

        var result: MutableList<ChatItem> = ArrayList()
        result.addAll(messages)

        val testContent = chatBuilder.testContent
        if (sortByDate) {
            testContent.config.injectItems.value
        }
        if (sortByDate && testContent.config.injectItems.value) {
            // A fixed seed makes the generated items identical on every call with the same input.
            testContent.random = Random(0xDEADBEEF)
            // Every 24th item after the fourth may get a generated item behind it.
            result = result.mapIndexed { index, item ->
                val extra = if (index % 24 == 0 && index > 4) testContent.testItemAt(index) else null
                if (extra != null) listOf(item, extra) else listOf(item)
            }.flatten().toMutableList()
        }

        // Gutters are added last so that coalescing and test injection never move or duplicate
        // them.
        if (leading != null) {
            result.add(0, leading)
        }
        if (trailing != null) {
            result.add(result.size, trailing)
        }

        return result
    }

    @JvmStatic
    fun interleaveItems(
        builder: ChatItemsBuilder,
        items: ArrayList<ChatItem>,
        appendRemaining: Boolean = false,
    ): List<ChatItem> {
        // Only `DefaultChatItemsBuilder` is supported, as in `buildChatItems`.
        val chatBuilder = builder as DefaultChatItemsBuilder
        val picked = ArrayList<ChatItem>()
        val messageItems = items.filter { it.content is MessageContent }
        val cardItems = items.filter { it.content is CardContent }
        if (items.isNotEmpty()) {
            // `items[0]` is always kept first. The loop then runs `items.size` times, so at most
            // `items.size` + 1 items are picked.
            picked.add(items[0])
        }
        // Within each block of 24 slots, messages take either the odd or the even pattern.
        var useOddPattern = chatBuilder.randomProvider.random().nextBits(1) != 0
        var messageIndex = 0
        var slot = 1
        var cardIndex = 0
        for (i in 0 until items.size) {
            val messageSlots = if (useOddPattern) {
                listOf(1, 4, 5, 8, 9, 12, 13, 16, 17, 20, 21, 24)
            } else {
                listOf(2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24)
            }
            // A slot whose list is exhausted stays empty; it does not borrow from the other list.
            if (slot in messageSlots) {
                if (messageIndex < messageItems.size) {
                    picked.add(messageItems[messageIndex])
                    messageIndex++
                }
            } else if (cardIndex < cardItems.size) {
                picked.add(cardItems[cardIndex])
                cardIndex++
            }
            if (++slot == 25) {
                useOddPattern = !useOddPattern
                slot = 1
            }
        }
        return if (appendRemaining) {
            // Unpicked items are placed before the picked ones. Membership uses equality, so an
            // item equal to a picked one counts as picked.
            items.filter { it !in picked } + picked
        } else {
            picked
        }
    }

    @JvmStatic
    @Composable
    fun SectionCard(render: Render, viewState: SectionState, modifier: Modifier) {
        val style = viewState.style
        val padding = style.padding
        // The decoration key must resolve: a null result throws `NullPointerException` through
        // `!!`.
        val decoration = render.decorations().resolve(style.decorationKey)!!
        // The chained order puts the decoration outermost, then the surface background, then the
        // inset padding around the rows.
        Column(
            modifier = modifier
                .decorate(decoration)
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .insetPadding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val rows = viewState.rows
            rows.forEachIndexed { index, row ->
                SectionRow(render, row, itemStyle = viewState.itemStyle, showDivider = true)
                // Spacing goes only between rows, so n rows get n − 1 spacers and a single row
                // gets none.
                if (index < rows.size - 1) {
                    Spacer(Modifier.height(style.rowSpacing))
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun SurfaceScreen(render: Render, viewState: SurfaceScreenState, modifier: Modifier) {
        // `Surface` only wraps the body; `modifier` is applied to `SurfaceScreenBody`, not to the
        // surface itself.
        Surface {
            SurfaceScreenBody(render, viewState, modifier)
        }
    }

    @JvmStatic
    @Composable
    fun AnimatedProgressScreen(render: Render, viewState: AnimatedScreenState, modifier: Modifier) {
        val content = viewState.content
        val isProgress = content is ProgressContent
        val progressContent = content as? ProgressContent
        // Non-progress content targets 0f, so switching away from a progress state animates the
        // value back down.
        val targetProgress = progressContent?.progress?.let { it.level.value } ?: 0f
        // A `tween` of 500 ms animates toward the latest target each time `targetProgress`
        // changes; `progress` is read by the body as state.
        val progress = animateFloatAsState(targetProgress, tween(500))
        ThemedContent {
            AnimatedScreenBody(render, modifier, viewState, isProgress, progressContent, progress)
        }
    }

    @JvmStatic
    @Composable
    fun ChatScreen(render: Render, viewState: AnimatedScreenState, modifier: Modifier) {
        // The list is always laid out with a plain modifier.
        ChatList(render, viewState.items, Modifier)
    }

    @JvmStatic
    @Composable
    fun NetworkImage(
        imageUrl: String,
        contentDescription: String?,
        options: ImageRequestOptions,
        listener: ImageListener,
        imageLoader: ImageLoader,
        imageMemoryCacheKeyManager: ImageMemoryCacheKeyManager,
        sizeResolver: ImageSizeResolver,
        transformation: ImageTransformation,
        modifier: Modifier,
        alignment: Alignment,
        contentScale: ContentScale,
        colorFilter: ColorFilter?,
    ) {
        // Forwards to `NetworkImageContent`, whose parameter order differs: `contentScale` and
        // `alignment` come before the loader arguments.
        NetworkImageContent(
            modifier.padding(0.dp),
            imageUrl,
            contentDescription,
            options,
            listener,
            contentScale,
            alignment,
            imageLoader,
            imageMemoryCacheKeyManager,
            transformation,
            colorFilter,
        )
    }

    @JvmStatic
    @Composable
    fun NetworkImageContent(
        modifier: Modifier,
        imageUrl: String,
        contentDescription: String?,
        options: ImageRequestOptions,
        listener: ImageListener,
        contentScale: ContentScale,
        alignment: Alignment,
        imageLoader: ImageLoader,
        imageMemoryCacheKeyManager: ImageMemoryCacheKeyManager,
        transformation: ImageTransformation,
        colorFilter: ColorFilter?,
    ) {
        // `RemoteImage` receives the transformation before scale and alignment, and `colorFilter`
        // last.
        RemoteImage(
            modifier,
            imageUrl,
            contentDescription,
            options,
            listener,
            transformation,
            contentScale,
            alignment,
            colorFilter,
        )
    }

    @JvmStatic
    @Composable
    fun SaveableStateProvider(content: @Composable (NestedStateHolder) -> Unit) {
        val currentRegistry = LocalSaveableStateRegistry.current
        // The holder is remembered across recreation with `saveState()` as its saved form, and
        // rebuilt from that map against the parent registry. Passing `currentRegistry` as an input
        // recreates the holder whenever the parent registry changes.
        val holder = rememberSaveable(
            currentRegistry,
            saver = Saver(
                save = { state: NestedStateHolder -> state.saveState() },
                restore = { restored: Map<String, List<Any?>> -> NestedStateHolder(currentRegistry, restored) },
            ),
        ) {
            NestedStateHolder(currentRegistry, emptyMap())
        }
        // Installing the holder as `LocalSaveableStateRegistry` makes saveable state inside
        // `content` go through the holder rather than the parent registry.
        CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
            content(holder)
        }
    }

    @JvmStatic
    @Composable
    fun PromoCard(render: Render, viewState: PromoCardState, modifier: Modifier) {
        PromoCardContent(render, viewState, modifier)
    }

    @JvmStatic
    @Composable
    fun PromoCardContent(render: Render, viewState: PromoCardState, modifier: Modifier) {
        // 44 / 1.5f is about 29.33, passed to the header as the icon size.
        val iconSize = 44 / 1.5f
        val header = viewState.header
        val containerColor = MaterialTheme.colorScheme.secondary
        val contentColor = MaterialTheme.colorScheme.onSecondary
        // As in `SectionCard`, an unresolvable decoration key throws through `!!`.
        val decoration = render.decorations().resolve(viewState.decorationKey)!!
        // Header and body are passed as composable slots, so they are composed inside `ActionTile`
        // with its container and content colours.
        ActionTile(
            render,
            { CardHeader(render, header, iconSize) },
            { CardBody(render, viewState.body) },
            viewState.action,
            containerColor,
            contentColor,
            decoration,
            modifier,
        )
    }

    /**
     * Same bit layout as `packFloats`: `val1` goes in the high word and `val2` in the low word.
     */
    @JvmStatic
    fun packFloatsTo(val1: Float, val2: Float): Long = packFloats(val1, val2)

    @JvmStatic
    @Composable
    fun DetailsCard(render: Render, viewState: DetailsCardState, modifier: Modifier) {
        val layout = viewState.layout
        val spacing = render.spacing
        val large = spacing.large()
        val small = spacing.small()
        // The card fills the width at the fixed `layout.height` on the surface colour; the padding
        // below is applied inside that background.
        val background = modifier
            .fillMaxWidth(1f)
            .height(layout.height)
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
        val horizontalPadding = layout.horizontalPadding
        // Content order: small gap, title, small gap, body, large gap, details, and then, only
        // when a footer exists, a large gap and the footer.
        Column(background.padding(start = horizontalPadding, end = horizontalPadding, bottom = large)) {
            Spacer(Modifier.height(small))
            Headline(render, viewState.title)
            Spacer(Modifier.height(small))
            BodyText(render, viewState.body, Modifier.fillMaxWidth(1f))
            Spacer(Modifier.height(large))
            BodyText(render, viewState.details, Modifier.fillMaxWidth(1f))
            val footer = viewState.footer
            if (footer != null) {
                Spacer(Modifier.height(large))
                BodyText(render, footer, Modifier.fillMaxWidth(1f))
            }
        }
    }

    @JvmStatic
    @Composable
    fun InfoCard(render: Render, viewState: CardState, modifier: Modifier) {
        // The composable is chosen by `viewState`'s runtime type; a loading state shows a
        // full-width placeholder in place of the details layout.
        when (viewState) {
            is LoadingCardState -> LoadingPlaceholder(render, modifier.fillMaxWidth(1f), null, 0f)
            is DetailsCardState -> DetailsCard(render, viewState, modifier)
        }
    }

    @JvmStatic
    @Composable
    fun StyleRange.interpolateStyle(render: Render, fraction: Float): StyleSnapshot {
        val density = LocalDensity.current
        val resolver = render.decorations()
        val minHeight = this.minHeight
        val maxHeight = this.maxHeight
        // Each property is interpolated only when both bounds are set, and is null otherwise.
        // `fraction` is not clamped, so values outside 0..1 extrapolate. Example: minHeight 40dp,
        // maxHeight 80dp and fraction 0.25 give 50dp.
        val height = if (minHeight != null && maxHeight != null) {
            Dp(lerp(minHeight.value, maxHeight.value, fraction))
        } else null
        val minWidth = this.minWidth
        val maxWidth = this.maxWidth
        val width = if (minWidth != null && maxWidth != null) {
            Dp(lerp(minWidth.value, maxWidth.value, fraction))
        } else null
        val minAlpha = this.minAlpha
        val maxAlpha = this.maxAlpha
        val opacity = if (minAlpha != null && maxAlpha != null) {
            // Same linear formula as `lerp`, written out. Example: alpha 0.2 to 1.0 at 0.5 gives
            // 0.6.
            maxAlpha * fraction + (1.0f - fraction) * minAlpha
        } else null
        val minPadding = this.minPadding
        val maxPadding = this.maxPadding
        val padding = if (minPadding == null && maxPadding == null) {
            null
        } else {
            // Padding is stricter than the other properties: exactly one bound set throws
            // `IllegalArgumentException` instead of yielding null.
            if (minPadding == null || maxPadding == null) {
                throw IllegalArgumentException("Padding min and max must both be null or non-null")
            }
            EdgeInsets(
                lerp(minPadding.left, maxPadding.left, fraction),
                lerp(minPadding.top, maxPadding.top, fraction),
                lerp(minPadding.right, maxPadding.right, fraction),
                lerp(minPadding.bottom, maxPadding.bottom, fraction),
            )
        }
        val startDecoration = this.startDecoration?.let { resolver.resolve(it) }
        val endDecoration = this.endDecoration?.let { resolver.resolve(it) }
        // Both decorations must be set and must resolve; otherwise no decoration is produced.
        // Blending takes the current density.
        val decoration = if (startDecoration != null && endDecoration != null) {
            blend(startDecoration, endDecoration, fraction, density)
        } else null
        // `fraction` is stored with the snapshot alongside the interpolated values.
        return StyleSnapshot(fraction, width, height, padding, opacity, decoration)
    }

    /**
     * Chains modifiers in the fixed order padding, height, width, alpha and decoration, each built
     * from the matching snapshot field passed to `applyIfNotNull`. Because padding comes first,
     * the height and width that follow are set inside it.
     */
    @JvmStatic
    fun Modifier.applyAnimatedModifiers(
        snapshot: StyleSnapshot
    ): Modifier =
        applyIfNotNull(snapshot.padding) { modifier, padding -> modifier.insetPadding(padding) }
            .applyIfNotNull(snapshot.height) { modifier, height -> modifier.height(height) }
            .applyIfNotNull(snapshot.width) { modifier, width -> modifier.width(width) }
            .applyIfNotNull(snapshot.opacity) { modifier, opacity -> modifier.alpha(opacity) }
            .applyIfNotNull(snapshot.decoration) { modifier, decoration -> modifier.decorate(decoration) }
}
