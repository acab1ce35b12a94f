/*
 * Serves several callback interfaces with one untyped delegate, and each method casts it to the
 * one type that method needs, so which methods work depends on what the instance was built around.
 * The memory-cache path runs in order: newCacheKey builds a key from the first matching keyer plus
 * extras, getCachedValue looks it up and checks that the hit still fits the request, and
 * createSuccessResult wraps a hit as an ImageResult. fromStatus builds an instance whose delegate
 * is a ClientStatus.
 */
package coil.request

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler

import com.google.android.gms.internal.ads.zzapt
import com.google.android.gms.internal.ads.zzapy
import com.google.android.gms.internal.ads.zzcao

import java.util.LinkedHashMap

import client.ClientCallback
import requests.ImageListener
import requests.ImageRequest
import requests.ImageRequestImpl
import images.ImageRequestOptions
import images.KeyedRequest
import images.ImageResult
import sizing.PixelSize
import sizing.SizeResolver
import sizing.SizeSpec
import cache.CacheKeyValue
import cache.CacheEntryValue
import cache.MemoryCacheHolder
import keys.Keyer
import common.ushort.Range
import app.viewer.MutableMapUtil
import app.viewer.EmptyMap
import client.ClientStatus
import client.ClientStatusFactory
import client.ClientSession
import audio.AudioSinkHolder
import audio.AudioErrorTask
import logging.AudioLogger
import loader.RequestComponents
import loader.KeyerRegistry
import bitmaps.SampledCheck
import app.ui.render2.SettingTypes
import events.AudioHandlerHolder
import chain.RequestChain
import source.ResultSource
import diagnostics.RequestLogger

/**
 * The delegate is stored as Any?, and a cast to the wrong type in any method throws
 * ClassCastException.
 */
class CoilRequestBridge(
    val delegate: Any?
) : ClientCallback, ImageListener, zzapt {

    constructor(intent: Intent) : this(intent as Any?)

    constructor(
        components: RequestComponents?,
        service: SingleContinuation?,
        logger: RequestLogger?
    ) : this(components as Any?)

    /**
     * A null or empty origin logs an "_err" event under "auto" with the current time, and any
     * non-empty origin throws.
     */
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        if (origin.isNullOrEmpty()) {
            val session = delegate as ClientSession
            session.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
        } else {
            // The cast runs before the throw, so a delegate of the wrong type throws
            // ClassCastException rather than IllegalStateException.
            delegate as ClientSession
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * An ImageRequestImpl has its parent's root closed before the event reaches the host callback,
     * and other request types are only forwarded; a null callback drops the event.
     */
    override fun onClose(request: ImageRequest, allClosed: Boolean) {
        (request as? ImageRequestImpl)?.let {
            it.parent.root().close(false)
        }
        (delegate as RequestHost).callback?.onClose(request, allClosed)
    }

    /**
     * The host's current request is refused without asking the callback.
     */
    override fun onOpen(request: ImageRequest): Boolean {
        val host = delegate as RequestHost
        if (request === host.current) {
            return false
        }
        (request as ImageRequestImpl).item!!
        // A null callback counts as a refusal.
        return host.callback?.onOpen(request) ?: false
    }

    /**
     * Returns the entry only when memory-cache reads are enabled, the key is found and the bitmap
     * still fits the request; every other case returns null.
     */
    fun getCachedValue(
        request: ImageRequestOptions,
        key: CacheKeyValue,
        size: SizeSpec,
        scale: SizeResolver
    ): CacheEntryValue? {
        val policy = request.memoryCachePolicy
        val readEnabled = policy.readEnabled
        if (!readEnabled) return null

        // The strong cache is checked first and the weak cache is the fallback; a null cache
        // holder means a miss.
        val cache = (delegate as RequestComponents).memoryCache.value as MemoryCacheHolder?
        val cached = if (cache != null) {
            val strong = cache.strongCache.get(key)
            strong ?: cache.weakCache.get(key)
        } else {
            null
        }

        if (cached != null) {
            val bitmap = cached.bitmap
            // A bitmap with no config is checked as ARGB_8888.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888

            // The cached bitmap is only reused if it still fits the requested size
            val valid = if (!SingleContinuation.isValidConfig(request, config)) {
                false
            } else {
                val isSampled = (cached.extras as Map<*, *>)["coil#is_sampled"] as? Boolean ?: false

                if (size == SizeSpec.ORIGINAL) {
                    // For the original size, only an entry not flagged as sampled is accepted.
                    !isSampled
                } else {
                    // A key that recorded a transformation size is decided by an exact string
                    // match with the requested size.
                    val transformationSize = (key.extras as Map<*, *>)["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        transformationSize == size.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        // A dimension that isn't a PixelSize becomes Int.MAX_VALUE, which the
                        // exact check below treats as unbounded.
                        val targetWidth = size.width.let { if (it is PixelSize) it.px else Int.MAX_VALUE }
                        val targetHeight = size.height.let { if (it is PixelSize) it.px else Int.MAX_VALUE }
                        val multiplier = SettingTypes.sizeMultiplier(width, height, targetWidth, targetHeight, scale)

                        val allowInexact = SampledCheck.allowInexactSize(request)
                        val matchesSize = if (allowInexact) {
                            // The multiplier is capped at 1.0, so the bitmap is never scaled up
                            // here; with multiplier 0.5 and width 200, the result is 100 and
                            // matches a target width of 100, and only one dimension needs to match
                            // within one pixel.
                            val downsample = if (multiplier > 1.0) 1.0 else multiplier
                            Math.abs(targetWidth - width * downsample) <= 1.0 ||
                                Math.abs(targetHeight - downsample * height) <= 1.0
                        } else {
                            (targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1) &&
                            (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
                        }

                        if (matchesSize) {
                            true
                        } else {
                            // A size mismatch is still valid when the multiplier is exactly 1.0,
                            // or when inexact sizes are allowed, unless the multiplier is above
                            // 1.0 and the bitmap is sampled; for example, inexact with multiplier
                            // 2.0 is rejected if sampled and accepted if not.
                            !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
                        }
                    }
                }
            }

            if (valid) {
                return cached
            }
        }
        return null
    }

    /**
     * The key comes from the first registered keyer whose class accepts the data and which returns
     * non-null; if none does, no cache key is made.
     */
    fun newCacheKey(
        request: ImageRequestOptions,
        data: Any,
        options: KeyedRequest,
        keyerRegistry: KeyerRegistry?
    ): CacheKeyValue? {
        val registry = (delegate as RequestComponents).componentRegistry
        val keyers = registry.keyers
        val size = keyers.size

        val key = run {
            for (i in 0 until size) {
                // Each registry entry pairs a keyer (first) with the class it handles (second),
                // and registry order decides which keyer wins.
                val pair = keyers[i] as Range<*, *>
                val keyer = pair.first as Keyer<*>?

                if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                    val result = (keyer as Keyer<Any>).key(data, options)
                    if (result != null) {
                        return@run result
                    }
                }
            }
            null
        }

        if (key == null) return null

        val empty = EmptyMap.INSTANCE

        // Any parameter or transformation present ends in a ClassCastException
        val params = request.parameters.values
        val extras = if (params.isEmpty()) {
            empty
        } else {
            val result = LinkedHashMap<Any?, Any?>()
            val iterator = params.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
            result
        }

        val transformations = request.transformations
        // With no parameters and no transformations, the key carries the shared empty extras map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return CacheKeyValue(key, EmptyMap.INSTANCE)
        }

        val mutableExtras = MutableMapUtil.mutableCopy(extras)
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                transformations[0]!!
                throw ClassCastException()
            }
            mutableExtras["coil#transformation_size"] = options.size.toString()
        }

        return CacheKeyValue(key, mutableExtras)
    }

    /**
     * The error is logged first and then posted to the event dispatcher's handler; a null handler
     * means it is only logged.
     */
    fun onAudioSinkError(error: Exception?) {
        AudioLogger.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val sink = delegate as AudioSinkHolder
        val events: AudioHandlerHolder = sink.eventDispatcher
        val handler = events.handler as Handler?
        handler?.post(AudioErrorTask(events, error, 4))
    }

    override fun zza(zzapy: zzapy) {
        (delegate as zzcao).zzd(zzapy)
    }

    companion object {
        /**
         * Wraps the cached bitmap in a BitmapDrawable using the request context's resources and
         * marks the source as MEMORY_CACHE; a missing disk-cache key gives null and a missing
         * sampled flag gives false.
         */
        @JvmStatic
        fun createSuccessResult(
            chain: RequestChain?,
            request: ImageRequestOptions,
            key: CacheKeyValue,
            value: CacheEntryValue
        ): ImageResult {
            val drawable = BitmapDrawable(request.context.getResources(), value.bitmap)
            val diskKey = (value.extras as Map<*, *>)["coil#disk_cache_key"] as? String
            val isSampled = (value.extras as Map<*, *>)["coil#is_sampled"] as? Boolean ?: false
            // A null chain or a null cachedPlaceholder gives false.
            val isOriginal = chain?.cachedPlaceholder ?: false
            return ImageResult(drawable, request, ResultSource.MEMORY_CACHE, key, diskKey, isSampled, isOriginal)
        }

        @JvmStatic
        fun fromStatus(status: String?): CoilRequestBridge {
            // Only a status of exactly one character is decoded, so null, "" or "ab" all give
            // UNINITIALIZED.
            val code = if (status.isNullOrEmpty() || status.length > 1) {
                ClientStatus.UNINITIALIZED
            } else {
                ClientStatusFactory.fromCode(status[0])
            }
            return CoilRequestBridge(code)
        }
    }
}
