/*
 * Bundles platform-facing helpers in one class. Instance methods build typefaces for Compose font
 * requests, list media codecs, answer fixed codec-feature questions and pick one of several calls
 * by kind. The companion holds static utilities that build okio ByteStrings from Base64, hex or
 * UTF-8 text, look up a Language by ISO code and create navigation back stack entries. Both
 * typeface methods end in resolveTypeface, so they share its fast path.
 */
package action.resource

import android.content.Context
import android.graphics.Typeface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzop
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpn
import language.Language
import okio.ByteString
import java.util.UUID

class PlatformHelper(@JvmField val kind: Int) : Bh.i_2, b9.E_2, te.z, ya.x_2 {
    override fun createDefault(weight: FontWeight, style: FontStyle): Typeface = resolveTypeface(null, weight, style)

    /**
     * Kinds 7 to 12 each pick one call; any other value, including 0 or a negative number, falls
     * through to zzow.zzc().
     */
    override fun zza(): Any? = if (kind == 7) zzpn.zzh() else (if (kind == 8) zzop.zza() else (if (kind == 9) zzng.zzad() else (if (kind == 10) zzph.zze() else (if (kind == 11) zzng.zzax() else (if (kind == 12) zzoe.zzd() else zzow.zzc())))))

    override fun createNamed(family: GenericFontFamily, weight: FontWeight, style: FontStyle): Typeface {
        return resolveTypeface(family.name, weight, style)
    }

    override fun getCodecCount(): Int = android.media.MediaCodecList.getCodecCount()

    override fun getCodecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun isFeatureRequired(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean = false

    override fun secureDecodersExplicit(): Boolean = false

    /**
     * Returns true only for the exact pair secure-playback and video/avc; capabilities is never
     * consulted.
     */
    override fun isFeatureSupported(name: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean = "secure-playback" == name && "video/avc" == mimeType

    companion object {
        // Accepts both the standard and the URL-safe alphabet; returns null for malformed input.
        @JvmStatic
        fun decodeBase64(s: String): ByteString? {
            // Trailing padding and whitespace are ignored.
            var limit = s.length
            // Scans back from the end, so "TQ==\n" trims to limit 2. An '=' earlier in the text is
            // rejected later, while inner whitespace is skipped.
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Six bits per character gives an upper bound: limit 2 yields 12 / 8 = 1 byte. Inner
            // whitespace counts toward limit, so the array may be too large and is trimmed at the
            // end.
            val outSize = (limit * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = s[pos]
                // Follows standard Base64 order, e.g. 'a' (97) - 71 = 26 and '0' (48) + 4 = 52.
                val bits: Int = when {
                    c in 'A'..'Z' -> c.code - 65
                    c in 'a'..'z' -> c.code - 71
                    c in '0'..'9' -> c.code + 4
                    c == '+' || c == '-' -> 62
                    c == '/' || c == '_' -> 63
                    c == '\n' || c == '\r' || c == ' ' || c == '\t' -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // word is never reset. Earlier groups move above bit 23 and each toByte keeps only
                // the low 8 bits, so only the latest characters count.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // A lone leftover character carries only 6 bits and is rejected. Two carry one byte:
            // "TQ" gives word 19 shl 6 or 16 = 1232, and the byte is 1232 shr 4 = 77. Three carry
            // two bytes.
            when (inCount % 4) {
                1 -> return null
                2 -> out[outCount++] = (word shl 12 shr 16).toByte()
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount != outSize) {
                out = out.copyOf(outCount)
            }
            return ByteString(out)
        }

        @JvmStatic
        fun findLanguageByIso(iso: String): Language? {
            val lowerIso = iso.lowercase()
            // Length is checked on the original text; any length other than 2 or 3, including
            // empty, returns null.
            return if (iso.length == 2) {
                Language.entries.firstOrNull { it.iso2 == lowerIso }
            } else if (iso.length == 3) {
                Language.entries.firstOrNull { it.iso3 == lowerIso }
            } else {
                null
            }
        }

        @JvmStatic
        fun encodeUtf8(c: String): ByteString {
            val bytes: ByteArray = c.toByteArray(Charsets.UTF_8)
            // Storing the source text in utf8 spares a later decode of the same bytes.
            return ByteString(bytes).also { it.utf8 = c }
        }

        @JvmStatic
        fun decodeHex(s: String): ByteString {
            // Odd length throws IllegalArgumentException; empty input gives an empty ByteString.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }
            val result: ByteArray = ByteArray(s.length / 2)
            var i = 0
            while (i < result.size) {
                // In each pair, the first character supplies the high four bits and the second the
                // low four.
                val d1: Int = Kj.b_2.a(s[i * 2]) shl 4
                val d2: Int = Kj.b_2.a(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
                i++
            }
            return ByteString(result)
        }

        @JvmStatic
        fun createBackStackEntry(context: Context?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModel: NavViewModelStoreProvider?): NavBackStackEntry {
            // A fresh random id on each call keeps entries for the same destination distinct.
            return NavBackStackEntry.create(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModel,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        fun resolveTypeface(family: String?, weight: FontWeight, style: FontStyle): Typeface {
            // Only the all-default request returns Typeface.DEFAULT directly; an empty family with
            // a non-default weight or style still goes through Typeface.create("", 0).
            if (style == FontStyle.Normal && weight == FontWeight.Normal && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            } else {
                val typeface: Typeface = if (family == null) {
                    Typeface.DEFAULT
                } else {
                    Typeface.create(family, 0)
                }
                // Weight is passed as its number (FontWeight.Bold is 700), and style as an italic
                // flag.
                return Wb.b_2.j(typeface, weight.weight, style == FontStyle.Italic)
            }
        }
    }
}
