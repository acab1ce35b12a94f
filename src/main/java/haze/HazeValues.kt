@file:JvmName("HazeValues")

package haze

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color

/**
 * The Compose value-class members the haze Java files use: Color, Size and Offset are value
 * classes whose own members Java can't call, so these box a packed long into the class and read
 * it back (two floats, the first in the high 32 bits, as Compose packs them).
 */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

fun sizeOf(packed: Long): Any = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

fun offsetOf(packed: Long): Any = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

fun packedSize(size: Any): Long = (size as Size).let {
    if (it.isUnspecified) UNSPECIFIED else pack(it.width, it.height)
}

fun packedOffset(offset: Any): Long = (offset as Offset).let {
    if (it.isUnspecified) UNSPECIFIED else pack(it.x, it.y)
}

fun isEmptySize(packed: Long): Boolean = (sizeOf(packed) as Size).isEmpty()

fun isValidOffset(packed: Long): Boolean = (offsetOf(packed) as Offset).isValid()

private const val UNSPECIFIED = 0x7FC00000_7FC00000L

private fun pack(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
