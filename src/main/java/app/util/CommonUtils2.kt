/*
 * Top-level helpers that share no state: a list renderer driven by a composer, registration of
 * provider entries into a ModuleSet, a Poly1305 tag computation, image scale and size math,
 * network observer creation, a process check and a property signature lookup from proto
 * extensions. computeMac depends on readLittleEndianInt and writeLittleEndianInt to move between
 * key or message bytes and unsigned 32-bit values. Each function is independent, so they can be
 * called in any order.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.c_2
import app.blocks.RenderBlock
import app.buffers.ByteQueue
import app.clock.Clock2
import app.compat.ContextCompat
import app.composeui.Alignments
import app.composeui.Modifier
import app.composeui.ModifierCompanion
import app.composeui.ModifierHelpers
import app.connectivity.ObserverCallback
import app.definitions.Definition
import app.imaging.ScaleType
import app.injection.ModuleSet
import app.jvm.PropertySignature
import app.jvm.SignatureProtos
import app.layout.Arrangement
import app.layout.BoxLayouts
import app.layout.Divider
import app.layout.StringConfigContinuation
import app.logging.Logger
import app.members.SignatureConverter
import app.metrics.scale.MeasurementHelper
import app.modules.ModuleBinding
import app.modules.ModuleEntry
import app.modules.ModuleLambda
import app.names.NameResolver
import app.network.NetworkObserver
import app.node.CollectionsRequest
import app.observer.SingleContinuation
import app.parts.DefinitionPart
import app.proto.ProtoMessage
import app.protoutil.ProtoExtensions
import app.range.Range
import app.render.Render
import app.resolve.SignatureResolver
import app.rewardad.process.ProcessInfo
import app.runtime.ProtoWriter
import app.runtime.Updater
import app.search.SearchState
import app.shared.SharedHelpers
import app.signature.MemberSignature
import app.types.TypeTable
import app.ui.render.RenderComposablesKt
import app.values.ValueHolder
import java.util.Arrays
import java.util.Collections

fun createBuffer(): ByteQueue {
    return ByteQueue(10)
}

/**
 * Draws the items of viewState in a box, with a divider between each pair of neighbours. Each
 * parameter gets two bits in changed, starting at bit 1: 2 means unchanged and 4 means changed.
 * When the caller left a pair unset, the composer fills it in. (changed2 and 147) == 146 holds
 * only when all three parameters report unchanged (2 + 16 + 128), and then the body is skipped if
 * the composer allows it.
 */
fun renderItems(render: Render, viewState: SearchState, modifier: Modifier, composer: ProtoWriter, changed: Int) {
    var changed2 = changed
    composer.startGroup(-2007067828)
    if ((changed2 and 6) == 0) {
        changed2 = changed2 or (if (composer.changed(render)) 4 else 2)
    }
    if ((changed2 and 48) == 0) {
        changed2 = changed2 or (if (composer.changed(viewState)) 32 else 16)
    }
    if ((changed2 and 384) == 0) {
        changed2 = changed2 or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed2 and 147) != 146 || !composer.skipping()) {
        val spacing = viewState.spacing
        val modifierFillMaxWidth = c_2.b(c_2.c(modifier, spacing), 1.0f)
        val center = Alignments.Center
        val measurePolicy = BoxLayouts.rememberBoxPolicy(Arrangement.Top, center, composer, 48)
        val key = composer.key
        val currentLocals = composer.currentLocals()
        val modifierResolve = ModifierHelpers.resolve(composer, modifierFillMaxWidth)
        val constructor = CollectionsRequest.Constructor
        // A node is created on first insertion and reused afterwards; the measure policy, locals
        // and modifier are then written into it.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater.set(CollectionsRequest.SetMeasurePolicy, composer, measurePolicy)
        Updater.set(CollectionsRequest.SetLocalMap, composer, currentLocals)
        val block = CollectionsRequest.SetBlock
        if (composer.inserting || composer.nextSlot() != key) {
            SharedHelpers.updateCompositeKeyHash(key, composer, key, block)
        }
        Updater.set(CollectionsRequest.SetModifier, composer, modifierResolve)
        val rowScope = StringConfigContinuation.DEFAULT
        composer.startInnerGroup(-1786617239)
        val items = viewState.items
        // Both painters are looked up again for every item from viewState.from and viewState.to,
        // and the !! throws if either lookup returns null.
        items.forEachIndexed { index, item ->
            val companion = ModifierCompanion.INSTANCE
            val itemModifier = c_2.h(companion, spacing)
            val fromPainter = Clock2.forRender(render).paintFor(viewState.from, composer, 0)!!
            val toPainter = Clock2.forRender(render).paintFor(viewState.to, composer, 0)!!
            RenderComposablesKt.renderWithViewState(render, item, itemModifier, viewState.fraction, fromPainter, toPainter, composer, changed2 and 14)
            composer.startInnerGroup(-1786602772)
            // A divider follows every item except the last, so 3 items get 2 dividers and an empty
            // list draws nothing.
            if (index < items.size - 1) {
                Divider.draw(composer, StringConfigContinuation.weight(rowScope, companion, 1.0f))
            }
            composer.endGroup(false)
        }
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block captures the original changed value, not changed2, so a rerun recomputes
    // the bits from the composer.
    val configRepositoryHolderEndRestartGroup = composer.endRestartGroup()
    if (configRepositoryHolderEndRestartGroup != null) {
        configRepositoryHolderEndRestartGroup.block = RenderBlock(render, viewState, modifier, changed, 21)
    }
}

/**
 * Wraps factory in a binding with its own fixed parts and adds it to entries. Because entries is a
 * LinkedHashSet, insertion order is kept and an entry equal to one already present is not added
 * again.
 */
fun ModuleSet.addLazyProvider(factory: Definition) {
    val first = DefinitionPart(21)
    val second = DefinitionPart(22)
    val moduleBinding = ModuleBinding(first, second, factory, 1)
    val moduleEntry = ModuleEntry(moduleBinding, DefinitionPart(29), ModuleLambda(0))
    (entries as LinkedHashSet<Any>).add(moduleEntry)
}

fun ModuleSet.addLazyProviderPair(factory: Definition) {
    val first = DefinitionPart(25)
    val second = DefinitionPart(26)
    val moduleBinding = ModuleBinding(first, second, factory, 2)
    val moduleEntry = ModuleEntry(moduleBinding, ModuleLambda(1), ModuleLambda(2))
    (entries as LinkedHashSet<Any>).add(moduleEntry)
}

// Poly1305 one-time authenticator over input with a 32-byte key.
fun computeMac(key: ByteArray, input: ByteArray): ByteArray {
    // Unpacks r from key bytes 0..15 into five 26-bit limbs, clamped by the masks. s1..s4 are
    // r1..r4 times 5 because 2^130 is congruent to 5 modulo the prime 2^130 - 5. This lets
    // products that overflow past the top limb fold back into the low limbs.
    if (key.size != 32) {
        throw IllegalArgumentException("The key length in bytes must be 32.")
    }
    val r0 = readLittleEndianInt(0, key) and 0x3ffffffL
    val r1 = (readLittleEndianInt(3, key) shr 2) and 0x3ffff03L
    val r2 = (readLittleEndianInt(6, key) shr 4) and 0x3ffc0ffL
    val r3 = (readLittleEndianInt(9, key) shr 6) and 0x3f03fffL
    val r4 = (readLittleEndianInt(12, key) shr 8) and 0xfffffL
    val s1 = r1 * 5L
    val s2 = r2 * 5L
    val s3 = r3 * 5L
    val s4 = r4 * 5L
    val block = ByteArray(17)
    var h0 = 0L
    var h1 = 0L
    var h2 = 0L
    var h3 = 0L
    var h4 = 0L
    var i = 0
    // An empty input skips the loop, leaves h at zero, and the tag is then just key bytes 16..31.
    while (i < input.size) {
        val length = Math.min(16, input.size - i)
        System.arraycopy(input, i, block, 0, length)
        // The 1 byte marks the end of the message chunk. For a full 16-byte chunk it sits in
        // block[16] and becomes bit 128 through the shl 24 on the top limb. A short final chunk is
        // padded with zeros after it.
        block[length] = 1
        if (length != 16) {
            Arrays.fill(block, length + 1, 17, 0.toByte())
        }
        val t0 = h0 + (readLittleEndianInt(0, block) and 0x3ffffffL)
        val t1 = h1 + ((readLittleEndianInt(3, block) shr 2) and 0x3ffffffL)
        val t2 = h2 + ((readLittleEndianInt(6, block) shr 4) and 0x3ffffffL)
        val t3 = h3 + ((readLittleEndianInt(9, block) shr 6) and 0x3ffffffL)
        val t4 = h4 + (((readLittleEndianInt(12, block) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
        // Multiplies h by r limb by limb, then carries 26 bits at a time. The carry out of d4 is
        // multiplied by 5 and added back into limb 0.
        val d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)))
        val d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 shr 26)
        val d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 shr 26)
        val d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 shr 26)
        val d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 shr 26)
        h4 = d4 and 0x3ffffffL
        val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
        h1 = (d1 and 0x3ffffffL) + (carry shr 26)
        i += 16
        h2 = d2 and 0x3ffffffL
        h3 = d3 and 0x3ffffffL
        h0 = carry and 0x3ffffffL
    }
    // Finishes the carries so that each limb fits in 26 bits.
    val c2 = h2 + (h1 shr 26)
    val f2 = c2 and 0x3ffffffL
    val c3 = h3 + (c2 shr 26)
    val f3 = c3 and 0x3ffffffL
    val c4 = h4 + (c3 shr 26)
    val f4 = c4 and 0x3ffffffL
    val c0 = (c4 shr 26) * 5L + h0
    val f0 = c0 and 0x3ffffffL
    val f1 = (h1 and 0x3ffffffL) + (c0 shr 26)
    // g is h + 5 - 2^130; 67108864 is 2^26, taken from the top limb. If g4 is negative, mask is
    // all ones and h is kept because it is already below the prime. Otherwise notMask picks g,
    // which is h reduced once.
    val g0 = f0 + 5L
    val g1 = f1 + (g0 shr 26)
    val g2 = f2 + (g1 shr 26)
    val g3 = f3 + (g2 shr 26)
    val g4 = f4 + (g3 shr 26) - 67108864L
    val mask = g4 shr 63
    val notMask = mask.inv()
    val m1 = (f1 and mask) or (g1 and 0x3ffffffL and notMask)
    val m2 = (f2 and mask) or (g2 and 0x3ffffffL and notMask)
    val m3 = (f3 and mask) or (g3 and 0x3ffffffL and notMask)
    // Repacks the limbs into four 32-bit words and adds key bytes 16..31. The carry between words
    // passes through shr 32, and the final word is cut to 32 bits, so the sum is taken modulo
    // 2^128.
    val out0 = readLittleEndianInt(16, key) + (((f0 and mask) or (g0 and 0x3ffffffL and notMask) or (m1 shl 26)) and 0xffffffffL)
    val out1 = readLittleEndianInt(20, key) + (((m1 shr 6) or (m2 shl 20)) and 0xffffffffL) + (out0 shr 32)
    val out2 = readLittleEndianInt(24, key) + (((m2 shr 12) or (m3 shl 14)) and 0xffffffffL) + (out1 shr 32)
    val out3 = (readLittleEndianInt(28, key) + (((((g4 and notMask) or (f4 and mask)) shl 8) or (m3 shr 18)) and 0xffffffffL) + (out2 shr 32)) and 0xffffffffL
    val bArr2 = ByteArray(16)
    writeLittleEndianInt(bArr2, out0 and 0xffffffffL, 0)
    writeLittleEndianInt(bArr2, out1 and 0xffffffffL, 4)
    writeLittleEndianInt(bArr2, out2 and 0xffffffffL, 8)
    writeLittleEndianInt(bArr2, out3, 12)
    return bArr2
}

/**
 * FILL takes the larger ratio so the target is covered; any other type takes the smaller ratio so
 * the source fits. For example, 100x50 into 200x200 gives ratios 2 and 4: FILL returns 4, others
 * return 2.
 */
fun computeScale(width: Int, height: Int, targetWidth: Int, targetHeight: Int, scale: ScaleType): Double {
    val d3 = targetWidth.toDouble() / width
    val d2 = targetHeight.toDouble() / height
    val d: Double
    when (scale) {
        ScaleType.FILL -> d = Math.max(d3, d2)
        else -> d = Math.min(d3, d2)
    }
    return d
}

/**
 * Returns MeasurementHelper(13) in place of a real observer when the ConnectivityManager is
 * missing, when the network-state permission check does not return 0 (granted), or when building
 * the observer throws. The failure is logged only if a logger is supplied.
 */
fun createNetworkObserver(
    context: Context,
    callback: ObserverCallback,
    logger: Logger?
): NetworkObserver {
    val observer: NetworkObserver
    val value = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    if (value == null || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
        if (logger != null) {
            Logger.log("NetworkObserver", 5, "Unable to register network observer.", null)
        }
        return MeasurementHelper(13)
    }
    observer = try {
        SingleContinuation(value, callback)
    } catch (e: Exception) {
        if (logger != null) {
            val runtimeException = RuntimeException("Failed to register network observer.", e)
            Logger.log("NetworkObserver", 6, null, runtimeException)
        }
        MeasurementHelper(13)
    }
    return observer
}

/**
 * Throws IllegalArgumentException naming the current process when it is not the default one.
 */
fun checkDefaultProcess(processInfo: ProcessInfo, errorMessage: String) {
    if (!processInfo.isDefaultProcess()) {
        throw IllegalArgumentException(errorMessage + " can only be created in default process (current=" + processInfo.getProcessName() + ")")
    }
}

/**
 * Marks the queue closed after reset. A queue whose size is then zero or less is swapped for the
 * shared ByteQueue.EMPTY, so callers must use the returned value.
 */
fun closeIfEmpty(byteQueue: ByteQueue): ByteQueue {
    byteQueue.reset()
    byteQueue.closed = true
    return if (byteQueue.size <= 0) ByteQueue.EMPTY else byteQueue
}

/**
 * A maxSize of zero or less, or a longest side already within maxSize, returns the size unchanged.
 * Otherwise the longer side becomes maxSize and the other side is scaled and truncated. For
 * example, 400x200 with maxSize 100 gives 100 and 100f / 400 * 200 = 50.
 */
fun fitSize(width: Int, height: Int, maxSize: Int): Range<Int> {
    val i = maxSize
    if (i <= 0 || maxOf(width, height) <= i) {
        return Range(width, height)
    }
    if (width >= height) {
        return Range(i, (i.toFloat() / width * height).toInt())
    }
    return Range((i.toFloat() / height * width).toInt(), i)
}

fun ValueHolder.hasNoValue(): Boolean {
    return value() == null
}

/**
 * An index at or beyond the array size is ignored instead of throwing.
 */
fun clearElement(index: Int, array: Array<Any?>) {
    if (index < array.size) {
        array[index] = null
    }
}

/**
 * The returned list is fixed-size and immutable.
 */
fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

/**
 * Returns null when the proto has no property signature extension. With useFieldSignature, it
 * returns the resolved field signature, or null when none resolves. Otherwise it returns a
 * signature only when ignoreSyntheticMethodSignature is set and bit 2 of bits marks a synthetic
 * method. That signature is the resolved name followed directly by the descriptor.
 */
fun getPropertySignature(
    proto: ProtoMessage,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    useFieldSignature: Boolean = false,
    ignoreSyntheticMethodSignature: Boolean = false,
    requireHasFieldSignature: Boolean = true
): MemberSignature? {
    val propertySignatureExtension = SignatureProtos.propertySignature
    val propertySignature = ProtoExtensions.getExtensionOrNull(proto, propertySignatureExtension) as PropertySignature?
    if (propertySignature == null) {
        return null
    }
    if (useFieldSignature) {
        val fieldSignature = SignatureResolver.resolve(proto, nameResolver, typeTable, requireHasFieldSignature)
        if (fieldSignature == null) {
            return null
        }
        return SignatureConverter.toSignature(fieldSignature)
    }
    if (ignoreSyntheticMethodSignature && (propertySignature.bits and 2) == 2) {
        val syntheticMethod = propertySignature.syntheticMethod
        val string = nameResolver.getString(syntheticMethod.name)
        val string2 = nameResolver.getString(syntheticMethod.desc)
        return MemberSignature(string + string2)
    }
    return null
}

fun ModuleSet.addEagerProvider(factory: Definition) {
    val first = DefinitionPart(23)
    val second = DefinitionPart(24)
    val moduleBinding = ModuleBinding(first, second, factory, 0)
    val moduleEntry = ModuleEntry(moduleBinding, DefinitionPart(27), DefinitionPart(28))
    (entries as LinkedHashSet<Any>).add(moduleEntry)
}

/**
 * Writes the low 4 bytes of n at offset j, least significant first, and drops higher bits. For
 * example, 0x01020304 becomes 04 03 02 01.
 */
fun writeLittleEndianInt(bytes: ByteArray, n: Long, j: Int) {
    var value = n
    var i = 0
    while (i < 4) {
        bytes[j + i] = (value and 0xffL).toByte()
        i++
        value = value shr 8
    }
}

fun walkParentViews(
    connection: InputConnection?,
    outAttrs: EditorInfo,
    view: TextView
) {
    // Nothing is done when there is no connection or the editor already has hint text.
    if (connection == null || outAttrs.hintText != null) {
        return
    }
    var parent: ViewParent? = view.parent
    // Climbs from the text view through each ancestor that is a View, stopping at the first parent
    // that is not.
    while (parent is View) {
        parent = parent.parent
    }
}

/**
 * Reads 4 bytes at j, least significant first, and masks the result to an unsigned 32-bit value.
 * Bytes FF FF FF FF give 4294967295 rather than -1, which keeps the limb arithmetic in computeMac
 * non-negative.
 */
fun readLittleEndianInt(j: Int, bytes: ByteArray): Long {
    val low = (bytes[j].toInt() and 255) or ((bytes[j + 1].toInt() and 255) shl 8) or ((bytes[j + 2].toInt() and 255) shl 16)
    return (((bytes[j + 3].toInt() and 255) shl 24) or low).toLong() and 4294967295L
}
