/*
 * Gathers helpers for the billing screens: Compose pieces that route back presses and draw an
 * animated profile header, array and list utilities, a permission check that also consults app
 * ops, a stack-driven parser, bit-stream readers and a byte copy into a write cursor. The
 * functions keep no shared state. The Compose functions read the back dispatcher, lifecycle owner
 * and colors from composition locals. readTransformPart builds on readVarLength, and renderLayout
 * on renderTitleRow, so changing a callee's bit layout or slot sizes changes what its caller
 * consumes or draws.
 */
package app.billing.purchase

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.support.v4.media.session.text
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import app.content.id.CollectionId
import app.profile.ProfileHeaderViewSpec
import app.profile.ProfileHeaderViewState
import app.fontsize.TextDescriber
import app.logging.CrashReportException
import app.nav.ImageSource
import app.nav.MediaSource
import app.nav.VideoSource
import app.flow12.SettingStateFlow
import app.render.Render
import bits.BitReader
import buttons.renderIcon
import bytes.sliceSafe
import checks.ArgumentChecks
import colors.toColor
import compat.opPackageName
import components.checkedAdd2
import components.renderMessageBar
import cursor.WriteCursor
import flavors.BuildFlavor
import memory.copyBytes
import modifiers.withPadding
import parser.ErrorFormatter
import parser.ExpectedEnd
import parser.ParseError
import parser.ParseFailure
import parser.ParseFrame
import parser.ParseNode
import parser.ParseRule
import parser.PositionComparator
import theme.LocalColors
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Objects
import kotlin.math.max

@Composable
fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    // Holding onBack as updated state lets the single remembered callback always invoke the newest
    // lambda without being recreated.
    val currentOnBack by rememberUpdatedState(onBack)

    // The callback instance is remembered once so that it is not re-registered on every recomposition.
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }

    // Use SideEffect to keep the callback's enabled state in sync with composition state.
    SideEffect {
        callback.isEnabled = enabled
    }

    // Composing this outside any host that provides a back dispatcher owner fails immediately with
    // an error instead of silently ignoring back presses.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
    val dispatcher = dispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    // Attach the callback once per (lifecycleOwner, dispatcher) pair.
    // If either of these keys changes, we unregister from the old dispatcher
    // and register with the new one.
    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose {
            callback.remove()
        }
    }
}

@Composable
fun renderLayout(render: Render, viewState: ProfileHeaderViewState, modifier: Modifier) {
    val messageBar = viewState.messageBar
    // Without a message bar the extra padding is 0.dp, so the header collapses to exactly
    // spec.height.
    val messageBarTopTargetPadding = if (messageBar != null) messageBar.viewSpec.padding else 0.dp
    val spec = viewState.viewSpec
    // The box height and the content offset animate separately over 500 ms. For example, a 56dp
    // header with a 40dp bar padding animates to 96dp while the column slides down by 40dp.
    val topTargetPadding = spec.height + messageBarTopTargetPadding

    val bgColor = viewState.containerColor.toColor()

    val animatedTopPadding = animateDpAsState(
        topTargetPadding,
        animationSpec = tween(500)
    )
    val animatedRowPadding = animateDpAsState(
        messageBarTopTargetPadding,
        animationSpec = tween(500)
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(animatedTopPadding.value)
            .background(color = bgColor, shape = RectangleShape)
            .padding(top = spec.subtitleTopPadding),
        contentAlignment = Alignment.TopStart
    ) {
        render.renderMessageBar(messageBar)
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = animatedRowPadding.value)
        ) {
            // Row: title slot + icon slot
            Row(
                modifier = Modifier.fillMaxWidth().withPadding(spec.padding)
            ) {
                renderTitleRow(spec, viewState.title, viewState.summary)

                val upgradeButton = viewState.upgradeButton
                if (upgradeButton != null) {
                    // The weighted spacer takes all free width, pushing the upgrade icon to the
                    // row's end. Without a button, the title row fills the space alone.
                    Spacer(modifier = Modifier.weight(1f))
                    render.renderIcon(upgradeButton, Modifier.align(Alignment.CenterVertically))
                }
            }
        }
    }
}

@Composable
fun renderTitleRow(
    spec: ProfileHeaderViewSpec,
    title: TextDescriber,
    summary: TextDescriber,
    modifier: Modifier = Modifier
) {
    // Title, spacing and summary get fixed heights from the spec, so the header height stays
    // predictable. The summary is drawn in the theme's secondary text color.
    Column(modifier) {
        text(title, Modifier.height(spec.titleHeight))
        Spacer(modifier = Modifier.height(spec.titleSpacing))
        text(
            summary,
            Modifier.height(spec.subtitleHeight),
            LocalColors.current.secondaryText
        )
    }
}

fun <T> Array<T>.rangeEqualsList(offset: Int, size: Int, other: List<*>): kotlin.Boolean {
    val otherSize = other.size
    // Only the range length is compared to other's size, so the range must lie inside this array
    // or indexing throws.
    if (size != otherSize) return false
    for (i in 0 until size) {
        if (this[offset + i] != other[i]) return false
    }
    return true
}

fun <T> Array<out T?>.rangeToString(offset: Int, size: Int, thisCollection: AbstractMutableList<*>): String {
    // The capacity is only a guess of two brackets plus about three characters per element;
    // StringBuilder grows if needed.
    val sb = StringBuilder(2 + size * 3)
    sb.append('[')
    for (i in 0 until size) {
        if (i > 0) sb.append(", ")
        val element = this[offset + i]
        // Printing the owning list by identity instead of calling its toString avoids endless
        // recursion when the list contains itself.
        if (element === thisCollection) sb.append("(this Collection)")
        else sb.append(element)
    }
    return sb.append(']').toString()
}

fun checkPermissionAndOp(context: Context, permission: String): Int {
    val pid = android.os.Process.myPid()
    val uid = android.os.Process.myUid()
    var packageName = context.packageName

    // A denied runtime permission short-circuits with -1 before app ops are consulted.
    if (context.checkPermission(permission, pid, uid) == -1) {
        // Permission is not granted
        return -1
    }

    // Permissions with no associated app op count as granted, returning 0.
    val op: String = AppOpsManager.permissionToOp(permission) ?: return 0

    if (packageName == null) {
        val packages = context.packageManager.getPackagesForUid(uid)
        // If no package name is available and the uid maps to no packages, the result is -1.
        if (packages == null || packages.size <= 0) {
            // No package is associated with this UID
            return -1
        }
        packageName = packages[0]
    }

    val currentUid = android.os.Process.myUid()
    val currentPackageName = context.packageName
    val mode =
        if (currentUid != uid || !Objects.equals(currentPackageName, packageName)) {
            context.getSystemService(AppOpsManager::class.java)
                .noteProxyOpNoThrow(op, packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q onward, the op must be allowed first for the calling uid and then for this
            // uid with opPackageName. A missing AppOpsManager counts as ignored.
            val appOpsManager = context.getSystemService(AppOpsManager::class.java)
            var m =
                (appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                    ?: AppOpsManager.MODE_IGNORED)
            if (m == AppOpsManager.MODE_ALLOWED) {
                m =
                    (appOpsManager?.checkOpNoThrow(op, uid, opPackageName(context))
                        ?: AppOpsManager.MODE_IGNORED)
            }
            m
        } else {
            context.getSystemService(AppOpsManager::class.java)
                .noteProxyOpNoThrow(op, packageName)
        }

    // A denied app op yields -2, which keeps it distinct from the -1 of a denied permission.
    return if (mode == AppOpsManager.MODE_ALLOWED) PackageManager.PERMISSION_GRANTED else -2
}

fun List<PurchaseRecord>?.getFlagForId(id: CollectionId): Boolean {
    // The first record with a matching id wins. A null list or no match gives false.
    val record = this?.find { billingSpec -> billingSpec.id == id }
    return record?.flag ?: false
}

fun mimeTypeFor(source: MediaSource): String? = when (source) {
    is ImageSource -> "image/*"
    is VideoSource -> null
}

inline val BuildFlavor.isTestMode: kotlin.Boolean
    get() = this == BuildFlavor.Test

fun parseInput(rule: ParseRule, str: String, initialContainer: ParseNode): ParseNode {
    val errors = ArrayList<ParseError>()
    // The parse runs depth-first over an explicit stack, starting with one frame at position 0.
    val stack = arrayListOf(ParseFrame(initialContainer, rule, 0))

    while (true) {
        val frame = stack.removeLastOrNull()
        // An empty stack means every branch failed. Each dead end adds an error, so the list is
        // never empty here. Errors are sorted by position before being reported.
        if (frame == null) {
            if (errors.size > 1) errors.sortWith(PositionComparator())
            throw ParseFailure(
                if (errors.size == 1) {
                    "Position ${errors[0].position}: ${errors[0].message()}"
                } else {
                    buildString(errors.size * 33) {
                        errors.joinTo(
                            this, separator = ", ", prefix = "Errors: ", transform = ErrorFormatter
                        )
                    }
                })
        }
        // Each frame works on its own copy of the container, so actions in one branch never mutate
        // the state that sibling branches start from.
        val container = frame.container.copy()
        var pos = frame.position

        var isFrameComplete = true
        val actions = frame.rule.actions
        for (i in actions.indices) {
            val action = actions[i]
            // An action returns either the new position as an Int or a ParseError, which abandons
            // this branch.
            when (val result = action.consume(container, str, pos)) {
                is Int -> pos = result

                is ParseError -> {
                    errors.add(result)
                    isFrameComplete = false
                    break
                }

                else -> error("Unexpected parse result: $result")
            }
        }

        if (isFrameComplete) {
            val nextRules = frame.rule.nextRules
            if (nextRules.isEmpty()) {
                // A rule with no successors succeeds only if the whole input is consumed;
                // otherwise an ExpectedEnd error is recorded and the next branch is tried.
                if (pos == str.length) {
                    return container
                }
                errors.add(ParseError(pos, ExpectedEnd))
                continue
            }
            // Successors are pushed in reverse so that the first listed rule is popped and tried
            // first.
            for (i in nextRules.indices.reversed()) {
                stack.add(ParseFrame(container, nextRules[i], pos))
            }
        }
    }
}

// Intentionally does nothing.
fun SettingStateFlow.discardReceiver(): Unit {}

fun BitReader.readVarLength(
    bits: Int,
    bits2: Int,
    bits3: Int
): Int {
    // Each width must be at most 31, so that the shifts below stay within a positive Int.
    ArgumentChecks.checkArgument(max(max(bits, bits2), bits3) <= 31)
    val maxBase = (1 shl bits) - 1
    val maxExtra2 = (1 shl bits2) - 1
    // Overflow check only; the result is not used.
    maxBase.checkedAdd2(maxExtra2).checkedAdd2((1 shl bits3))

    // A -1 return means the stream ran out of bits before the value was complete.
    if (bitsLeft() < bits) return -1
    var len = readBits(bits)

    // The all-ones value of each field is an escape that adds the next field. With widths 5, 8 and
    // 16, reading 31, then 255, then 1000 gives 31 + 255 + 1000 = 1286.
    if (len == maxBase) {
        if (bitsLeft() < bits2) return -1
        val extra2 = readBits(bits2)
        len += extra2

        if (extra2 == maxExtra2) {
            if (bitsLeft() < bits3) return -1
            len += readBits(bits3)
        }
    }

    return len
}

fun <T> Array<T?>.clearRange(start: Int, end: Int) {
    // Start is inclusive and end exclusive. If end is not greater than start, nothing is cleared.
    for (i in start until end) {
        this[i] = null
    }
}

fun pickEnum(existingFlags: Set<Enum<*>>,
             newVal: Enum<*>,
             secondVal: Enum<*>,
             thirdVal: Enum<*>?,
             isCalled: Boolean): Any? {
    // When isCalled is set, newVal is preferred over secondVal if both are present. The result is
    // null when newVal matched and thirdVal equals secondVal. Otherwise a non-null thirdVal
    // overrides the match.
    return if (isCalled) {
        val source = existingFlags
        val toCompare = if (source.contains(newVal)) {
            newVal
        } else if (source.contains(secondVal)) {
            secondVal
        } else {
            null
        }
        if (toCompare == newVal && thirdVal == secondVal)
            null else thirdVal ?: toCompare
    } else {
        // Otherwise thirdVal is added to the set, and a value is returned only if exactly one flag
        // remains. For example, {A} plus B gives {A, B} and therefore null.
        val source = if (thirdVal != null) (existingFlags + thirdVal).toSet() else existingFlags
        source.singleOrNull()
    }
}

fun readFlagPair(bitReader: BitReader) {
    // Eleven fixed bits are skipped, then two flags decide whether 5 and 6 more are skipped, so 13
    // to 24 bits are consumed in total.
    bitReader.skipBits(3)
    bitReader.skipBits(8)
    val bool1 = bitReader.readBit()
    val bool2 = bitReader.readBit()
    if (bool1) bitReader.skipBits(5)
    if (bool2) bitReader.skipBits(6)
}

inline fun readTransformPart(bitReader: BitReader) {
    val code = bitReader.readBits(2)
    // Code 0 is a fixed 6-bit entry with no length field.
    if (code == 0) {
        bitReader.skipBits(6)
        return
    }
    val offsetBits = 5
    // Should readVarLength run out of bits and return -1, len becomes 0, so code 1 skips nothing
    // and code 2's loop does not run. Code 3 reads only the length.
    val len = bitReader.readVarLength(offsetBits, 8, 16) + 1

    when (code) {
        1 -> bitReader.skipBits(len * 7)

        2 -> {
            var scaleMin = 5
            var scaleMax = 5
            var scaleFix = 6
            val bool = bitReader.readBit()
            // The set flag switches the field widths and multiplier from 5, 5, 6 to 1, 7, 8. This
            // changes how many bits each point consumes.
            if (bool) {
                scaleMin = 1
                scaleMax = 7
                scaleFix = 8
            }

            var point = 0
            while (point < len) {
                // A point with a set leading bit takes 7 more bits and counts as scale 0.
                val scale = if (bitReader.readBit()) {
                    bitReader.skipBits(7)
                    0
                } else {
                    val axis1 = bitReader.readBits(2)
                    // The extra scaleMax-bit field is read only when axis is 3, and an extra bit
                    // follows only when that field is nonzero.
                    val rel1 = axis1 == 3 && bitReader.readBits(scaleMax) * scaleMin != 0
                    if (rel1) bitReader.skipBit()
                    val primary1 = bitReader.readBits(scaleFix) * scaleMin
                    if (primary1 != 0 && primary1 != 180) bitReader.skipBit()
                    bitReader.skipBit()

                    primary1
                }
                // An extra flag bit here makes the next entry get skipped.
                if (scale != 0 && scale != 180 && bitReader.readBit()) point++
                point++
            }
        }
    }
}

/**
 * Writes the remaining bytes of [buffer] at the cursor's write position and throws if there is
 * not enough free space. The buffer's position is set to its limit after writing.
 */
fun WriteCursor.writeBuffer(buffer: ByteBuffer) {
    val count = buffer.remaining()
    val freeSpace = limit - writePosition
    if (freeSpace < count) {
        throw CrashReportException(
            "Not enough free space to write buffer content of $count bytes, " +
                "available $freeSpace bytes."
        )
    }
    val recycler = memory
    // Writable array-backed buffers are copied straight from their backing array. Other buffers,
    // such as read-only or direct ones, go through ByteBuffer.put into a slice of the cursor's
    // memory.
    if (buffer.hasArray() && !buffer.isReadOnly) {
        val array = buffer.array()
        // The backing array may be shared with an offset, so the start must add arrayOffset to the
        // buffer's position.
        val start = buffer.arrayOffset() + buffer.position()
        val length = buffer.remaining()
        val slice = ByteBuffer.wrap(array, start, length)
            .slice()
            .order(ByteOrder.BIG_ENDIAN)
        slice.copyBytes(recycler, 0, length, writePosition)
        // The copy here does not move the source buffer, so its position is advanced by hand. The
        // put branch advances it itself.
        buffer.position(buffer.limit())
    } else {
        recycler.sliceSafe(writePosition, buffer.remaining()).put(buffer)
    }
    // The write position is advanced only after the bytes are in place, by the count taken before
    // copying.
    commitWritten(count)
}
