/*
 * Runs one of three pipeline steps chosen by mode. Mode 1 turns request data into a result through
 * the registry's fetchers, and mode 0 decodes a source returned further down the chain. Any other
 * mode rewrites the data with the mappers and then proceeds. Factories are tried in list order and
 * the first non-null result wins. A disk source that fails to decode can be retried through the
 * chain with a rebuilt request.
 */
package app.modules

import builder.buildRequest
import copier.RequestCopy
import decode.BitmapDecodeResult
import decode.DecodeResult
import decode.DrawableDecodeResult
import decode.ImageDecodeResult
import fetch.BitmapFetchResult
import fetch.DrawableFetchResult
import fetch.FetchResult
import fetch.SourceFetchResult
import options.Options
import registry.ComponentRegistry
import request.BitmapResult
import request.DataSource
import request.DecodedImageResult
import request.DrawableResult
import request.FetchStartEvent
import request.ImageRequest
import request.ImageResult
import request.SourceResult

/**
 * Interceptor whose work is chosen by [mode]:
 * 0 proceeds and decodes the returned source, 1 fetches the request data,
 * any other value maps the request data before proceeding.
 */
class FetchInterceptor(val mode: Int) : Interceptor {

    override suspend fun intercept(chain: InterceptorChain): ImageResult {
        return when (mode) {
            0 -> execute(chain, chain.request)
            1 -> {
                val request = chain.request
                val options = chain.options
                // Requests that set suppressEvents skip the event, but the fetch still runs.
                if (!request.suppressEvents) {
                    chain.emitEvent(FetchStartEvent)
                }
                when (val result = fetch(chain.getRegistry(), request, options)) {
                    is SourceFetchResult -> SourceResult(result.source, DataSource.Engine, result.extras)
                    is BitmapFetchResult -> BitmapResult(result.value)
                    is DrawableFetchResult -> DrawableResult(result.value)
                }
            }
            else -> {
                val options = chain.options
                val registry = chain.getRegistry()
                val request = chain.request
                var data = request.data
                val mappers = registry.mapperList
                // Mappers run in list order, and each one sees the data left by the one before it.
                // A mapper returning null leaves the data unchanged, so mapping a to b followed by
                // a null gives b.
                for (index in 0 until mappers.size) {
                    mappers[index].convert(data, options)?.let { data = it }
                }
                chain.proceed(buildRequest(RequestCopy(4, request, data)))
            }
        }
    }

    /** Runs the decoder factories in order until one of them yields a result. */
    suspend fun decode(registry: ComponentRegistry, source: SourceResult, options: Options): DecodeResult {
        var index = 0
        val factories = registry.decoderList
        while (index < factories.size) {
            // The index advances before a null factory result skips it, so each factory is tried
            // at most once. A decoder whose decode returns null also falls through to the next
            // factory.
            val decoder = factories[index++].create(source, options) ?: continue
            decoder.decode()?.let { return it }
        }
        throw RuntimeException("Unable to create a decoder that supports: $source")
    }

    /** Runs the fetcher factories in order until one of them yields a result. */
    suspend fun fetch(registry: ComponentRegistry, request: ImageRequest, options: Options): FetchResult {
        var index = 0
        val data = request.data
        val factories = registry.fetcherList
        while (index < factories.size) {
            val fetcher = factories[index++].create(data, options) ?: continue
            fetcher.fetch()?.let { return it }
        }
        throw RuntimeException("Unable to create a fetcher that supports: $data")
    }

    suspend fun execute(chain: InterceptorChain, request: ImageRequest): ImageResult {
        val options = chain.options
        val result = chain.proceed(request)
        if (result !is SourceResult) {
            return result
        }

        // Decode failures are caught so the disk-retry check below can decide whether to rethrow
        // them.
        val decoding = runCatching { decode(chain.getRegistry(), result, options) }
        val error = decoding.exceptionOrNull()
        if (error == null) {
            return when (val decoded = decoding.getOrThrow()) {
                is BitmapDecodeResult -> BitmapResult(decoded.value)
                is DrawableDecodeResult -> DrawableResult(decoded.value)
                is ImageDecodeResult -> DecodedImageResult(decoded.value)
            }
        }

        // A source read from disk that fails to decode is retried with a rebuilt request when the options allow it.
        if (!options.retryOnDiskDecodeError || result.dataSource != DataSource.Disk) {
            throw error
        }
        // The retry proceeds down the chain again and recurses until decoding succeeds, the source
        // no longer comes from disk, or the error is rethrown.
        return execute(chain, buildRequest(RequestCopy(3, request, options)))
    }
}
