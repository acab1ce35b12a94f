/*
 * Passes a request down an ordered interceptor list. proceed runs the interceptor at index with a
 * new chain that points one step further, so each interceptor reaches the next one only by calling
 * proceed.
 */
package app.modules

import adapt.RequestAdapter
import engine.RequestDelegate
import options.Options
import registry.ComponentRegistry
import request.ImageRequest
import request.ImageResult
import request.RequestEvent
import resolve.mergeOptions

/** Hands a request to the interceptor at [index] of the delegate's interceptor list. */
class InterceptorChain(
    val index: Int,
    val delegate: RequestDelegate,
    val request: ImageRequest,
) {

    suspend fun emitEvent(event: RequestEvent) {
        delegate.events.emit(event)
    }

    fun getRegistry(): ComponentRegistry =
        delegate.components.value

    val options: Options
        get() = mergeOptions(delegate.defaultOptions, RequestAdapter(request, 5))

    suspend fun proceed(request: ImageRequest): ImageResult {
        val interceptors = delegate.interceptors.value
        return interceptors[index].intercept(InterceptorChain(index + 1, delegate, request))
    }
}
