package bitmapcache

import kotlin.math.cos
import kotlin.math.pow

/**
 * Pieces of the BlurHash format used by the decoder: base-83 digits, sRGB/linear conversion and
 * cached cosine tables.
 */
object BlurHashUtils {
    private const val CHARS =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

    /** Cosine tables by width (or height) times component count. */
    @JvmField
    val cosinesX = HashMap<Int, DoubleArray>()

    @JvmField
    val cosinesY = HashMap<Int, DoubleArray>()

    /** Reads the base-83 number in [str] from index [from] (inclusive) to [to] (exclusive). */
    @JvmStatic
    fun decode83(from: Int, to: Int, str: String): Int {
        var result = 0
        for (i in from until to) {
            val digit = CHARS.indexOf(str[i])
            if (digit != -1) {
                result = result * 83 + digit
            }
        }
        return result
    }

    /** One 0..255 sRGB channel to linear light 0..1. */
    @JvmStatic
    fun srgbToLinear(value: Int): Float {
        val v = value / 255f
        return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
    }

    /** Linear light (clamped to 0..1) back to a 0..255 sRGB channel. */
    @JvmStatic
    fun linearToSrgb(value: Float): Int {
        val v = value.coerceIn(0f, 1f)
        return if (v <= 0.0031308f) {
            (v * 12.92f * 255f + 0.5f).toInt()
        } else {
            ((1.055f * v.pow(1 / 2.4f) - 0.055f) * 255f + 0.5f).toInt()
        }
    }

    /**
     * cos(pi * pixel * component / size), stored in [cache] at component + numComponents * pixel;
     * with [calculate] false the stored value is returned.
     */
    @JvmStatic
    fun getCos(cache: DoubleArray, calculate: Boolean, component: Int, numComponents: Int, pixel: Int, size: Int): Double {
        val index = component + numComponents * pixel
        if (calculate) {
            cache[index] = cos(Math.PI * pixel * component / size)
        }
        return cache[index]
    }
}
