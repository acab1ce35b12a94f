/*
 * Runs one image request as a flow. It emits Marker first unless the request skips it, then waits
 * up to 200 ms for the target size. It then rebuilds the default options with that size and emits
 * the result of the first interceptor in the pipeline.
 */
package app.image3

import app.flow12.FlowCollector
import app.modules.ImageAdapter
import geometry.Size
import imagerequest.ImageRequest
import imagerequest.Marker
import interception.RequestPipeline
import kotlinx.coroutines.withTimeoutOrNull
import optionstools.rebuild
import sizeconfig.SizeOptionsConfigurer

internal suspend fun ViewModelFactory.requestFlowCoroutine(request: ImageRequest, fc: FlowCollector<Any?>) {
    if (!request.skipMarker) {
        fc.emit(Marker)
    }
    // When the size takes longer than 200 ms, withTimeoutOrNull returns null and the request
    // continues with an unknown size instead of failing.
    val size: Size? = withTimeoutOrNull(200L) { fetchCoroutine(request) }
    // Both dimensions packed as NaN when no size arrived in time.
    val packedSize = size?.packedValue ?: 9205357640488583168L
    val options = imageOptions.defaults.rebuild(SizeOptionsConfigurer(packedSize, 2))
    val pipeline = RequestPipeline(request, options, imageOptions, fc)
    val result = pipeline.interceptors.value[0].intercept(ImageAdapter(1, pipeline, request))
    fc.emit(result)
}
