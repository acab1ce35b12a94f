/*
 * Collects media and text helpers behind several interfaces. It builds paths from strings or
 * files, resolves platform typefaces from a family, size and style, creates and starts MediaCodec
 * instances, reads package signatures, maps log priorities and picks a message by workId. The
 * companion holds the shared logic, and the instance overrides delegate to createTypeface and
 * createCodec. createAdapter first needs a codec from createCodec, then configures and starts it
 * before wrapping it.
 */
package app.media2

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaCodec
import android.os.Trace
import android.util.Log
import codecadapter.SingleContinuation
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzoq
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzqa
import fonts.FontFamilyName
import fonts.FontStyles
import fonts.ImageSize
import fonts.ViewModel
import java.io.File
import java.io.IOException
import media.CodecConfiguration
import media.CollectionsRequest
import media.ProductState
import mediacodec.CodecAdapterFactory
import pathparsing.PathParser
import paths.Buffer
import paths.FilePath
import text.TypefaceStyle

open class MediaFactory(val workId: Int) : ViewModel, CodecAdapterFactory, ProductState {
    companion object {
        /**
         * Parses [source] into a path.
         */
        @JvmStatic
        fun fromStringSource(source: String, forVideo: Boolean): FilePath {
            val separator = PathParser.SEPARATOR
            // The whole source is written into a fresh Buffer, which PathParser reads, with
            // forVideo passed through unchanged.
            val buffer = Buffer()
            buffer.writeString(source)
            return PathParser.parse(buffer, forVideo)
        }

        /**
         * Converts [file] to a path without normalizing it.
         */
        @JvmStatic
        fun fromFile(file: File): FilePath {
            val separator = FilePath.SEPARATOR
            val path = file.toString()
            // Always passes forVideo as false, so file paths parse in the non-video mode.
            return fromStringSource(path, false)
        }

        /**
         * Returns the platform typeface for [fontFamily] with the style derived from
         * [fontSizeSp] and [fontStyleValue]; without a family name the default family is used.
         */
        @JvmStatic
        fun createTypeface(
            fontFamily: String?,
            fontSizeSp: ImageSize,
            fontStyleValue: Int
        ): Typeface {
            // All three conditions must hold for the fast path. For example, style 0 with
            // ImageSize.DEFAULT and an empty family returns Typeface.DEFAULT without any style
            // conversion.
            if (FontStyles.areEqual(fontStyleValue, 0)
                && fontSizeSp == ImageSize.DEFAULT
                && (fontFamily == null || fontFamily.isEmpty())
            ) {
                // Fast path for the default.
                return Typeface.DEFAULT
            }
            val fontStyle: Int = TypefaceStyle.toAndroidStyle(fontSizeSp, fontStyleValue)
            // A null or empty family keeps the default family with the converted style. Any other
            // name goes to Typeface.create with that style.
            return if (fontFamily == null || fontFamily.isEmpty()) {
                Typeface.defaultFromStyle(fontStyle)
            } else {
                Typeface.create(fontFamily, fontStyle)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val codecMimeType = configuration.codecInfo.name
            Trace.beginSection("createCodec:$codecMimeType")
            // The codec is created by the name from codecInfo, so an unknown name makes
            // createByCodecName throw.
            val codec = MediaCodec.createByCodecName(codecMimeType)
            Trace.endSection()
            return codec
        }

    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CollectionsRequest {
        // This variable is held outside the try so the catch blocks can release a codec that was
        // created but failed to configure or start. If it is still null, creation itself failed
        // and nothing is released.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.format, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return SingleContinuation(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun resolveTypeface(fontFamilyName: ImageSize, style: Int): Typeface? {
        // A null family is passed, so the result uses the default family with the size and style
        // given here.
        return createTypeface(null, fontFamilyName, style)
    }

    override fun resolveSansSerifTypeface(
        fontFamilyName: FontFamilyName,
        style: ImageSize,
        fontSizeSp: Int
    ): Typeface? {
        var defaultName: String? = null
        // The weight is bucketed by hundreds. For example, 300 gives 3 and maps to
        // sans-serif-light, while 700 gives 7 and leaves the name null. Negative values and values
        // above 1099 match no branch.
        val fontSizeSpInt = style.weight / 100
        if (fontSizeSpInt >= 0 && fontSizeSpInt < 2) {
            defaultName = "sans-serif-thin"
        } else if (fontSizeSpInt in 2..3) {
            defaultName = "sans-serif-light"
        } else if (fontSizeSpInt == 4) {
            defaultName = "sans-serif"
        } else if (fontSizeSpInt == 5) {
            defaultName = "sans-serif-medium"
        } else if (fontSizeSpInt in 6..7) {
            // These weights keep the plain family.
        } else if (fontSizeSpInt in 8..10) {
            defaultName = "sans-serif-black"
        }

        // Weights 600 to 799 and unmatched buckets all resolve to plain sans-serif here.
        if (defaultName.isNullOrEmpty()) {
            defaultName = "sans-serif"
        }

        // Use the weight-specific family only if it differs from the plain defaults.
        val defaultTypefaceAndTypeface = createTypeface(defaultName, style, fontSizeSp)
        // The result is compared against two defaults: Typeface.create on Typeface.DEFAULT with
        // the converted style, and createTypeface with a null family. If it equals either one, the
        // method falls back to createTypeface with sans-serif.
        if (defaultTypefaceAndTypeface != Typeface.create(
                Typeface.DEFAULT,
                TypefaceStyle.toAndroidStyle(style, fontSizeSp)
            ) && defaultTypefaceAndTypeface != createTypeface(
                null,
                style,
                fontSizeSp
            )
        ) {
            return defaultTypefaceAndTypeface
        }
        return createTypeface("sans-serif", style, fontSizeSp)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException when the package is not installed. The
        // returned signatures array may be null.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun mapPriority(androidPriority: Int): Int {
        // Log.ASSERT maps to 6, and every other priority, ERROR included, maps to 3.
        return if (androidPriority == Log.ASSERT) 6 else 3
    }

    override fun createMessage(): Any {
        // Ids 7 to 12 each pick their own factory call. Any other id, negative ones included,
        // falls through to zzok.zzb().
        return when (workId) {
            7 -> zzpn.zzl()
            8 -> zzoq.zza()
            9 -> zzng.zzs()
            10 -> zzph.zzb()
            11 -> zzng.zzav()
            12 -> zzqa.zza()
            else -> zzok.zzb()
        }
    }

}
