/*
 * Declares an abstract callback contract for dragging a child view and collects stateless helpers
 * in its companion object. Subclasses must decide capture, clamping and release; the capture,
 * drag-range and activity hooks default to doing nothing or returning 0. The only shared state is
 * a per-view listener holder kept under one view tag: getOrCreateTagState attaches it lazily, and
 * releaseViewResources walks views and fires its listeners. Several text and query builders take
 * an Int mask whose bits replace individual arguments with fixed values before delegating.
 */
package ads.inline

import com.telmeto.R
import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EdgeEffect

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.core.view.allViews

import api.QueryService

import button.ButtonContent
import button.ButtonStyle
import button.StyledButton

import errors.AdReusedError
import errors.AppNotForegroundError
import errors.MediationShowError
import errors.NotReadyError
import errors.OtherError
import errors.ShowAdError
import errors.ShowFailure

import fonts.BodyFont
import fonts.FontToken
import fonts.TitleFont

import hex.byteToHexDigits

import holder.ObjectHolder

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

import app.galvitec.CallContextElement
import network.ClientEngine
import network.RequestData
import network.callCoroutineName

import okio.FileSystem
import okio.Path

import pooling.ListenerHolder

import reflection.MemberCaller
import reflection.arity

import render.RenderContext

import shapes.shapeProvider

import source.DataSource
import source.DataStream

import state.ButtonViewState

import text.TextModel
import text.TextModels
import text.TextRole

import theme.AccentColor
import app.theme.ColorToken
import theme.LocalShapeScheme
import theme.NeutralColor
import theme.OutlineColor
import theme.resolveColor
import theme.resolveColorOrNull

import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.sqrt
import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.jvm.isAccessible

/**
 * Subclasses supply the drag decisions; the companion holds helpers that do not depend on any
 * instance.
 */
abstract class UiUtils {
    /**
     * Called when the drag state changes.
     *
     * @param state The new drag state
     */
    abstract fun onViewDragStateChanged(state: Int)

    /**
     * Called when the captured view's position changes.
     *
     * @param changedView View whose position changed
     * @param left New X coordinate of the left edge of the view
     * @param top New Y coordinate of the top edge of the view
     */
    abstract fun onViewPositionChanged(
        changedView: View, left: Int, top: Int
    )

    /**
     * Called when the child view is no longer being actively dragged.
     *
     * @param releasedChild The captured child view now being released
     * @param xvel X velocity of the pointer
     * @param yvel Y velocity of the pointer
     */
    abstract fun onViewReleased(
        releasedChild: View, xvel: Float, yvel: Float
    )

    /**
     * Called when a child view is captured. Does nothing by default.
     */
    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {
    }

    /**
     * Called to determine if the given child can be captured by the parent view.
     *
     * @param child Child view to check for capturability
     * @param pointerId ID of the pointer which initiated this drag
     */
    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    /**
     * Restrict the motion of the dragged child view along the horizontal axis.
     *
     * @param child Child view being dragged
     * @param left Attempted X position of the edge of the child view
     *
     * @return The new X position of the edge of the child view
     */
    abstract fun clampViewPositionHorizontal(
        child: View, left: Int
    ): Int

    /**
     * Restrict the motion of the dragged child view along the vertical axis.
     *
     * @param child Child view being dragged
     * @param top Attempted Y position of the edge of the child view
     *
     * @return The new Y position of the edge of the child view
     */
    abstract fun clampViewPositionVertical(
        child: View, top: Int
    ): Int

    /**
     * Return the magnitude of a draggable child view's horizontal range of motion.
     *
     * @param child Child view to check
     * @return range of horizontal motion, 0 by default
     */
    open fun getViewHorizontalDragRange(child: View): Int {
        // Returning 0 leaves horizontal motion range unreported unless a subclass overrides it.
        return 0
    }

    /**
     * Return the magnitude of a draggable child view's vertical range of motion.
     *
     * @return range of vertical motion, 0 by default
     */
    open fun getViewVerticalDragRange(
    ): Int {
        return 0
    }

    /**
     * Empty lifecycle hooks, so subclasses override only the ones they need.
     */
    open fun onActivityStopped(activity: Activity) {

    }

    open fun onActivityStarted(activity: Activity) {

    }

    companion object {
        fun releaseViewResources(view: View) {
            for (child in view.allViews) {
                // Calling getOrCreateTagState here attaches an empty holder to any view that had
                // none, so every visited view ends up tagged.
                val listeners = getOrCreateTagState(child).listeners
                // listeners are released in reverse order of registration
                for (x in listeners.lastIndex downTo 0) {
                    listeners[x].onRelease()
                }
            }
        }

        fun containsPoint(dirtyRect: Rect, px: Float, py: Float): Boolean {
            // Both ranges are closed, so a point exactly on the right or bottom edge counts as
            // inside.
            return px in dirtyRect.left..dirtyRect.right &&
                    py in dirtyRect.top..dirtyRect.bottom
        }

        fun trackPointerChange(tracker: VelocityTracker, event: PointerInputChange) {
            tracker.addPointerInputChange(event)
        }

        fun subListAfter(
            endIndex: Int, objCount: Int, list: List<Any?>
        ): List<Any?> {
            // Invalid input gives an empty list instead of throwing. Note that endIndex itself is
            // excluded; the slice starts after it.
            return if (endIndex < 0 || endIndex >= list.size || objCount < 0) {
                emptyList()
            } else {
                // Example: size 10, endIndex 3, objCount 4 gives indices 4 until 8; with objCount
                // 10 the end 14 is clamped to 10.
                val ruleObjectFirstIndex = objCount + endIndex + 1 // end + 1
                list.subList(
                    fromIndex = endIndex + 1,
                    toIndex = if (ruleObjectFirstIndex > list.size) {
                        list.size  // max
                    } else {
                        ruleObjectFirstIndex
                    }
                )
            }
        }

        fun subListBefore(
            startIndex: Int, objCount: Int, list: List<Any?>
        ): List<Any?> {
            return when {
                // Index 0 has nothing before it, so it returns empty just as out-of-range input
                // does.
                startIndex <= 0 -> {
                    emptyList()
                }

                startIndex < 0 || startIndex >= list.size || objCount < 0 -> {
                    emptyList()
                }

                else -> {
                    // Example: startIndex 5, objCount 3 gives indices 2 until 5; objCount 8 would
                    // start at -3, so the start is clamped to 0.
                    val ruleObjectFirstIndex = startIndex - objCount
                    list.subList(
                        fromIndex = if (ruleObjectFirstIndex < 0) {
                            0 // min
                        } else {
                            ruleObjectFirstIndex
                        },
                        toIndex = startIndex
                    )
                }
            }
        }

        /**
         * The same holder is returned on every later call for that view, so listeners registered
         * through it accumulate on the view.
         */
        fun getOrCreateTagState(view: View): ListenerHolder {
            val tagId = R.id.cc_key_tag_state
            val existing = (view.getTag(tagId) as ListenerHolder?)
            if (existing != null) {
                return existing
            }

            val state = ListenerHolder()
            view.setTag(tagId, state)
            return state
        }

        /**
         * A false result is logged under the tag only when a tag is given; the two reflection
         * lookup exceptions become false with a log, while any other exception from block
         * propagates to the caller.
         */
        fun checkReflectionAccess(tag: String?, block: () -> Boolean): Boolean {
            return try {
                val accessible = block()

                if (!accessible && tag != null) {
                    Log.e("ReflectionGuard", tag)
                }

                accessible
            } catch (exception: ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: ${tag ?: ""}")
                false
            } catch (exception: NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: ${tag ?: ""}")
                false
            }
        }

        fun <T> createCoroutineFrom(
            receiver: Continuation<Any?>,
            completion: Continuation<T>,
            block: suspend Continuation<Any?>.() -> T
        ): Continuation<Unit> {
            // The coroutine is created but not started; it runs only when the returned
            // continuation is resumed.
            return block.createCoroutineUnintercepted(receiver, completion)
        }

        fun <R, T> invokeSuspendBlock(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ): Any? {
            // Runs block immediately in the caller's thread; the result is either block's value or
            // the coroutine-suspended marker, in which case completion receives the value later.
            return block.startCoroutineUninterceptedOrReturn(receiver, completion)
        }

        fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            // Wraps the continuation with the dispatcher from its context so resumption goes
            // through that dispatcher.
            return continuation.intercepted()
        }

        suspend fun readRemainingBytes(channel: io.ktor.utils.io.q_2): Any? {
            return (channel as io.ktor.utils.io.m_2).v(Long.MAX_VALUE)
        }

        fun deleteRecursively(
            fileSystem: FileSystem, path: Path
        ) {
            // Only the first failure is kept so that deleting the remaining children continues
            // after an error.
            var firstException: IOException? = null

            val children = try {
                // A missing directory is treated as already deleted and returns quietly.
                fileSystem.list(path)
            } catch (_: FileNotFoundException) {
                return
            }

            for (child in children) {
                try {
                    val metadata = fileSystem.metadata(child)
                    // Directories are emptied first, because their contents must be gone before
                    // the delete call on the directory itself.
                    if (metadata.isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }

                    fileSystem.delete(child)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }

            // Only the children are removed; path itself is left in place.
            if (firstException != null) {
                throw firstException
            }
        }

        fun padZero(index: Int): String {
            // Negative indices yield an empty string; otherwise the result is at least two
            // characters, e.g. 5 becomes "05" while 12 and 123 are unchanged.
            if (index < 0) {
                return ""
            }
            var indexStr = index.toString()
            val paddingLength = 2

            indexStr.let {
                if (paddingLength > it.length) {
                    val padding = buildString {
                        for (i in 0 until paddingLength - it.length) {
                            append("0")
                        }
                    }
                    indexStr = padding + it
                }
            }

            return indexStr
        }

        fun isCallableAccessible(callable: KCallable<*>): Boolean {
            return callable.isAccessible
        }

        fun checkArgumentCount(caller: MemberCaller<*>, args: Array<*>) {
            if (arity(caller) != args.size) {
                throw IllegalArgumentException(
                    "Callable expects ${arity(caller)} arguments, but ${args.size} were provided."
                )
            }
        }

        fun parseColor(value: String): Int {
            // Anything not starting with '#' throws; a '#' string of an unlisted length falls
            // through to opaque black.
            if (value.startsWith("#").not()) throw IllegalArgumentException("Invalid color value $value")
            return if (value.length == 4) { // hex rgb
                val value = android.support.v4.media.session.b_2.J(value.substring(1))
                // Each 4-bit channel is multiplied by 0x11 to repeat the nibble, e.g. r = 0xA
                // times 0x110000 gives 0xAA0000; alpha is forced to 0xFF.
                val r = (value shr 8) and 0xF
                val g = (value shr 4) and 0xF
                val b = (value shr 0) and 0xF
                -0x1000000 or (r * 0x110000) or (g * 0x1100) or (b * 0x11)
            } else if (value.length == 5) { // hex argb
                val value = android.support.v4.media.session.b_2.J(value.substring(1))
                // Same nibble doubling as the three-digit form, but alpha is read from the fourth
                // nibble, e.g. a = 0x8 gives 0x88000000.
                val a = (value shr 12) and 0xF
                val r = (value shr 8) and 0xF
                val g = (value shr 4) and 0xF
                val b = (value shr 0) and 0xF
                (a * 0x11000000) or (r * 0x110000) or (g * 0x1100) or (b * 0x11)
            } else if (value.length == 7) { // hex rrggbb
                (-0x1000000) or android.support.v4.media.session.b_2.J(value.substring(1))
            } else if (value.length == 9) {
                android.support.v4.media.session.b_2.J(value.substring(1))
            } else {
                -0x1000000
            }
        }

        fun getFiveBitFieldAt(position: Int, startOffset: Int): Int {
            // Shifts right and then masks, so the result is always in 0..31, even for negative
            // input; e.g. 96 shifted by 5 gives 3.
            return position shr startOffset and 0x1F
        }

        fun getFiveBitSegment(hash: Int, shift: Int): Int {
            return hash shr shift and 0x1F
        }

        fun parseDimension(value: String?, density: Density): Float {
            // Null means 0; a value with another suffix throws, and a non-numeric prefix fails
            // inside toFloat.
            value ?: return 0f

            return when {
                value.endsWith("dp") -> value.removeSuffix("dp").toFloat()
                // Pixel values are converted to dp through the density, e.g. "24px" at density 2
                // yields 12.
                value.endsWith("px") -> with(density) { value.removeSuffix("px").toFloat().toDp().value }
                else -> throw UnsupportedOperationException("value should ends with dp or px")
            }
        }

        fun getEdgeDistance(effect: EdgeEffect): Float {
            // Distance is only readable from API level S; earlier versions report 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.distance
            } else {
                0f
            }
        }

        fun pullEdgeDistance(
            effect: EdgeEffect,
            deltaDistance: Float,
            displacement: Float
        ): Float {
            // From API level S the effect returns how much of the pull it consumed; earlier
            // versions only record the pull, so the full delta is reported as consumed.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onPullDistance(deltaDistance, displacement)
            } else {
                effect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        // True when both components are zero, positive or negative
        fun isLongZero(data: Velocity) =
            (data.x == 0f || data.x == -0f) &&
                    (data.y == 0f || data.y == -0f)

        fun getStatusCodeName(statusCode: Int): String {
            // Codes not listed, such as 1 or 9, fall to the else branch and keep their number in
            // the text.
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> "unknown status code: $statusCode"
            }
        }

        fun toStatusResult(error: ShowAdError): ShowFailure {
            val statusCode = error.code
            // Codes 1 to 4 map to fixed errors; any other code is kept inside OtherError, and the
            // original error stays attached to the result.
            val code = when (statusCode) {
                1 -> AdReusedError
                2 -> NotReadyError
                3 -> AppNotForegroundError
                4 -> MediationShowError
                else -> {
                    OtherError(statusCode)
                }
            }
            return ShowFailure(code, error.message, error)
        }

        /**
         * Checks whether the specified [method] returns exactly the Java class of [expectedType].
         *
         * @param method the method which should be checked for the given return type
         * @param expectedType the type which the method is expected to return
         */
        fun hasReturnType(method: Method, expectedType: KClass<*>): Boolean {
            val returnType = expectedType.java
            // Equality, not assignability, is checked, so a method returning a subclass gives
            // false; for Int the Java class is the primitive int, so a boxed Integer return does
            // not match.
            return method.returnType == returnType // direct type check
        }

        fun createDefault(source: DataSource): DataStream {
            return source.open(true, false)
        }

        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var sum = 0f
            // Length comes from a, so b must be at least as long as a.
            for (i in a.indices) sum += a[i] * b[i]
            return sum
        }

        /**
         * Fits y against x with a polynomial of degree up to 2, writing coefficients in ascending
         * power order into coeffs, which needs at least degree + 1 slots; x and y need at least n
         * entries.
         */
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, n: Int, coeffs: FloatArray) {
            if (n == 0) {
                throw IllegalArgumentException("At least one point must be provided")
            }
            // One point gives a constant, two give a line, three or more a quadratic.
            val degree = minOf(2, n - 1)
            val cols = degree + 1

            // 1. Vandermonde
            val V = Array(cols) { FloatArray(n) }
            for (i in 0 until n) {
                V[0][i] = 1f
                // Row j holds x to the power j, built by multiplying the previous row by x.
                for (j in 1 until cols) V[j][i] = V[j - 1][i] * x[i]
            }

            // 2. Gram-Schmidt (QR Çarpanlarına Ayırma)
            val Q = Array(cols) { FloatArray(n) }
            val R = Array(cols) { FloatArray(cols) }

            for (j in 0 until cols) {
                val qj = Q[j]
                System.arraycopy(V[j], 0, qj, 0, n)

                // Each projection uses the already-reduced qj, so earlier columns are removed one
                // at a time.
                for (k in 0 until j) {
                    val qk = Q[k]
                    val dot = dotProduct(qj, qk)
                    for (i in 0 until n) qj[i] -= qk[i] * dot
                }

                // The floor on the norm avoids dividing by zero when columns are dependent, e.g.
                // when every x is equal.
                val norm = sqrt(dotProduct(qj, qj)).let { if (it < 1e-6f) 1e-6f else it }
                val invNorm = 1f / norm
                for (i in 0 until n) qj[i] *= invNorm

                val rj = R[j]
                for (k in 0 until cols) {
                    // Entries left of the diagonal are zero, making R upper triangular for back
                    // substitution.
                    rj[k] = if (k < j) 0f else dotProduct(qj, V[k])
                }
            }

            // 3. Geri Yerine Koyma ile Katsayıları Çözme
            for (i in degree downTo 0) {
                // Solves R c = Q^T y from the highest power down. Example: points (0,1) and (1,3)
                // give coeffs[1] = 2, then coeffs[0] = 1, i.e. y = 1 + 2x.
                var sum = dotProduct(Q[i], y)
                val rowR = R[i]
                for (k in degree downTo i + 1) {
                    sum -= rowR[k] * coeffs[k]
                }
                coeffs[i] = sum / rowR[i]
            }
        }

        @Composable
        fun BackPressHandler(
            enabled: Boolean,
            onBack: () -> Unit
        ) {
            // When enabled is false, back presses are not intercepted and onBack is not called.
            BackHandler(enabled, onBack)
        }

        @Composable
        fun ActionButton(
            render: RenderContext,
            onClick: () -> Unit,
            highlighted: Boolean,
            shape: Shape,
            modifier: Modifier = Modifier,
            contentPadding: PaddingValues,
            content: @Composable () -> Unit
        ) {
            val (buttonStyle, _) = if (highlighted) {
                Pair(ButtonStyle.Default, null)
            } else {
                Pair(ButtonStyle.Outline, OutlineColor)
            }
            // A highlighted button uses the default style and passes no container or border token;
            // an outlined one gets a neutral container and an outline border.
            val (containerToken, borderToken) = if (highlighted) {
                Pair(null, null)
            } else {
                Pair(NeutralColor, OutlineColor)
            }
            val borderColor = resolveColorOrNull(borderToken)
            val containerColor = resolveColorOrNull(containerToken)
            StyledButton(
                render,
                onClick,
                buttonStyle,
                shape,
                containerColor,
                borderColor,
                modifier,
                contentPadding
            ) {
                content()
            }
        }

        @Composable
        fun TextChip(
            text: TextModel,
            isEnabled: Boolean,
            modifier: Modifier,
            shape: Shape = LocalShapeScheme.current.defaultShape,
            backgroundColor: ColorToken = if (isEnabled) AccentColor else NeutralColor
        ) {
            // Clipping before the background makes the fill follow the chip shape.
            Row(
                modifier = modifier
                    .clip(shape)
                    .background(resolveColor(backgroundColor), RectangleShape),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                android.support.v4.media.session.b_2.o(
                    text,
                    Modifier.padding(horizontal = 8.dp)
                )
            }
        }

        @Composable
        fun ViewStateButton(
            render: RenderContext,
            viewState: ButtonViewState,
            modifier: Modifier = Modifier,
            width: Dp = 84.dp,
            iconSize: Dp = 24.dp,
        ) {
            val scale = render.dimensions.factor()
            // Keyed on viewState so the same click lambda is reused across recompositions until
            // the state object changes.
            val onClick: () -> Unit = remember(viewState) { { viewState.onClick() } }
            // The double bang throws if the shape key resolves to nothing.
            val shape = shapeProvider(render).resolve(viewState.shapeKey)!!
            Box(
                modifier = androidx.compose.foundation.layout.c_2.c(modifier, width)
                    .clip(shape),
            ) {
                val subtitle = viewState.subtitle
                val title = viewState.title
                val highlighted = viewState.highlighted
                ActionButton(
                    render = render,
                    onClick = onClick,
                    highlighted = highlighted,
                    shape = shape,
                    contentPadding = PaddingValues(0.dp),
                ) {
                    ButtonContent(scale, title, highlighted, iconSize, render, viewState, subtitle)
                }
            }
        }

        fun callToActionText(
            string: String,
            color: ColorToken?,
            maxLines: Int?,
            isUnderline: Boolean,
            mask: Int
        ): TextModel {
            val font = BodyFont
            // Bit 0x4 replaces color with NeutralColor, 0x10 drops the line limit, 0x20 turns
            // underline off and 0x40 turns strikethrough on; e.g. mask 0x14 gives neutral color
            // and no line limit.
            val textColor = if ((mask and 4) != 0) NeutralColor else color
            val lines = if ((mask and 0x10) != 0) null else maxLines
            val underline = if ((mask and 0x20) != 0) false else isUnderline
            val strikethrough = (mask and 0x40) != 0
            return TextModels.build(
                string,
                TextRole.CallToAction,
                font,
                null,
                true,
                textColor,
                lines,
                underline,
                strikethrough,
                24
            )
        }

        fun fontText(
            string: String,
            font: FontToken?,
            maxLines: Int?,
            mask: Int
        ): TextModel {
            // Bit 0x2 replaces font with BodyFont, and bit 0x4 drops the line limit.
            val textFont = if ((mask and 2) != 0) BodyFont else font
            val lines = if ((mask and 4) != 0) null else maxLines
            return TextModels.ofFont(string, textFont, lines, false, 20)
        }

        fun bodyText(
            string: String,
            mask: Int,
            maxLines: Int?
        ): TextModel {
            val font = BodyFont
            // Bit 0x4 drops the line limit; other bits are ignored.
            val lines = if ((mask and 4) != 0) null else maxLines
            return TextModels.ofStyle(string, font, null, lines, false, 52)
        }

        fun titleText(
            string: String?,
            mask: Int,
            maxLines: Int?
        ): TextModel {
            // Bit 0x8 drops the line limit; other bits are ignored.
            return TextModels.ofWeight(string, TitleFont, if ((mask and 8) != 0) null else maxLines, null)
        }

        fun singleLineText(string: String?): TextModel {
            return TextModels.ofStyle(string, null, null, 1, false, 52)
        }

        fun singleLinePlainText(string: String?): TextModel {
            val lines = 1
            return TextModels.ofLines(string, null, null, lines, 20)
        }

        fun plainText(
            string: String,
            mask: Int,
            maxLines: Int?
        ): TextModel {
            // Unlike the other builders, bit 0x4 here forces a single line instead of removing the
            // limit.
            val lines = if ((mask and 4) != 0) 1 else maxLines
            return TextModels.ofLines(string, null, null, lines, 20)
        }

        fun singleLineTintText(string: String): TextModel {
            val lines = 1
            return TextModels.ofTint(string, null, null, lines, false, 52)
        }

        fun bodyTintText(string: String?): TextModel {
            return TextModels.ofTint(string, BodyFont, null, null, false, 60)
        }

        fun emphasizedBodyText(
            string: String,
            mask: Int,
            maxLines: Int?
        ): TextModel {
            val font = BodyFont
            // Bit 0x8 forces a single line; the style is built with the emphasis flag set.
            val lines = if ((mask and 8) != 0) 1 else maxLines
            return TextModels.ofStyle(string, font, null, lines, true, 32)
        }

        fun checkHyphenAt(index: Int, uuidString: String) {
            // An index past the end of the string throws from the character lookup before the
            // hyphen check.
            if (uuidString[index] != '-') {
                throw IllegalArgumentException("Expected '-' (hyphen) at index 8, but was " + uuidString[index])
            }
        }

        @OptIn(InternalCoroutinesApi::class)
        suspend fun executeWithinCallContext(engine: ClientEngine, requestData: RequestData): Any? {
            // The request's job is a child of the execution context's job, so cancelling that
            // context also cancels the request.
            val callJob = Job(requestData.executionContext)
            val callContext = engine.coroutineContext + callJob + callCoroutineName
            val userJob = coroutineContext[Job]
            if (userJob != null) {
                // cancel the call when the caller's job is cancelled
                val cleanupHandler = userJob.invokeOnCompletion(
                    onCancelling = true,
                    invokeImmediately = true
                ) { cause ->
                    if (cause != null) {
                        callJob.cancel(CancellationException(cause.message))
                    }
                }
                // Disposing the handler when the request finishes stops the caller's job from
                // holding it afterwards.
                callJob.invokeOnCompletion { cleanupHandler.dispose() }
            }
            // Because callJob is in the context, the async job is its child and is cancelled with
            // it; await rethrows any failure from execute.
            return engine.async(callContext + CallContextElement(callContext)) {
                engine.execute(requestData)
            }.await()
        }

        fun writeHexBytes(num: Long, byteArray: ByteArray, offset: Int, byteCount: Int) {
            var val1 = num
            // Writing starts at the last character pair, so the lowest byte lands at the end.
            // Example: offset 0 and byteCount 2 write bytes at positions 2 and 3, then 0 and 1.
            var range = offset + 2 * byteCount - 2
            for (i in 0 until byteCount) {
                val byte = (val1 and 0xFF).toInt()
                val hex = byteToHexDigits[byte]
                // Each table entry packs two bytes: the high 8 bits go to the first position and
                // the low 8 bits to the second.
                byteArray[range + 1] = hex.toByte()
                byteArray[range] = (hex shr 8).toByte()
                range -= 2
                val1 = val1 shr 8
            }
        }

        fun insertEntryAtIndex(index: Int, key: Any?, value: Any?, buffer: Array<Any?>): Array<Any?> {
            // The array holds alternating keys and values. Example: inserting at 2 in [k0, v0, k1,
            // v1] gives [k0, v0, key, value, k1, v1]; the input array is left unchanged.
            val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index + 2, index, buffer.size)
            newBuffer[index] = key
            newBuffer[index + 1] = value
            return newBuffer
        }

        fun removeEntryAtIndex(index: Int, buffer: Array<Any?>): Array<Any?> {
            // Drops the key and value slots at index and index + 1, returning a new array two
            // shorter.
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index, index + 2, buffer.size)
            return newBuffer
        }

        fun removeNodeAtIndex(index: Int, buffer: Array<Any?>): Array<Any?> {
            // Drops a single slot, returning a new array one shorter.
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index, index + 1, buffer.size)
            return newBuffer
        }

        fun parseTileMode(tileMode: String): Int {
            // Only the three exact lowercase names are accepted; anything else throws.
            return when (tileMode) {
                "clamp" -> 0
                "repeated" -> 1
                "mirror" -> 2
                else -> throw UnsupportedOperationException("unknown tileMode: $tileMode")
            }
        }

        @Composable
        fun rememberObjectHolder(): ObjectHolder {
            // The same holder survives recomposition at this call site and is recreated only after
            // it leaves the composition.
            return remember { ObjectHolder() }
        }

        suspend fun queryWithDefaults(
            service: QueryService,
            firstFilter: List<*>?,
            secondFilter: List<*>?,
            thirdFilter: List<*>?,
            text: String?,
            fourthFilter: List<*>?,
            fifthFilter: List<*>?,
            firstFlag: Boolean?,
            label: String?,
            sixthFilter: List<*>?,
            secondFlag: Boolean?,
            mask: Int
        ): Any? {
            // Bits 0x1, 0x2, 0x4, 0x40, 0x80, 0x100 and 0x200 null out their arguments, text and
            // the fourth and fifth filters always pass through, and bit 0x400 becomes the final
            // flag; e.g. mask 0x41 nulls firstFilter and firstFlag.
            return service.query(
                if ((mask and 1) != 0) null else firstFilter,
                if ((mask and 2) != 0) null else secondFilter,
                if ((mask and 4) != 0) null else thirdFilter,
                text,
                fourthFilter,
                fifthFilter,
                if ((mask and 0x40) != 0) null else firstFlag,
                if ((mask and 0x80) != 0) null else label,
                if ((mask and 0x100) != 0) null else sixthFilter,
                if ((mask and 0x200) != 0) null else secondFlag,
                (mask and 0x400) != 0
            )
        }
    }


}
