/*
 * Produces, as a no-argument function, either the interceptor list or the component registry for
 * one request. Each extends the delegate's configured values with what the request adds.
 */
package app.modules

import engine.RequestDelegate
import registry.ComponentRegistry
import request.ImageRequest

/**
 * Builds the interceptor list (mode 0) or the component registry (any other mode)
 * for [initialImageRequest], adding what the request itself supplies.
 */
class RequestLazyInitializer(
    val mode: Int,
    val delegate: RequestDelegate,
    val initialImageRequest: ImageRequest,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val pipeline = delegate.config.pipeline
                val extraInterceptors = initialImageRequest.extraInterceptors
                if (extraInterceptors != null) {
                    // Request interceptors go after the pipeline ones, so the chain reaches them
                    // last.
                    pipeline.interceptors.value + extraInterceptors
                } else {
                    pipeline.interceptors.value
                }
            }
            else -> {
                var registry = delegate.config.components
                val modifier = initialImageRequest.modifier
                if (modifier != null) {
                    // Each list keeps the configured entries first and appends the modifier's.
                    // Since factories are searched in order, configured fetchers and decoders are
                    // tried before the request's own.
                    registry = ComponentRegistry(
                        registry.mapperList + modifier.mapperList,
                        registry.keyerList + modifier.keyerList,
                        registry.fetcherList + modifier.fetcherList,
                        registry.decoderList + modifier.decoderList,
                    )
                }
                registry
            }
        }
    }
}
