/*
 * Turns each image request into a flow whose body runs requestFlowCoroutine with this factory as
 * its receiver, which gives it access to imageOptions. The flow is wrapped with a FlowStepLambda
 * step and then moved onto coroutineContext by FlowOps.flowOn.
 */
package app.image3

import app.adapt.FlowAdapter
import app.flow12.FlagHolder
import app.flow12.FlowOps
import app.flow12.WrappedFlow
import app.work.SettingEntry
import flowsteps.FlowStepLambda
import imagerequest.ImageRequest
import kotlin.coroutines.CoroutineContext

class ViewModelFactory(val coroutineContext: CoroutineContext, val imageOptions: SettingEntry) {
    fun requestFlow(request: ImageRequest): FlagHolder<Any?> {
        val source = FlowAdapter<Any?> { requestFlowCoroutine(request, this) }
        val step = FlowStepLambda(3, null, 1)
        return FlowOps.flowOn(WrappedFlow(source, step), coroutineContext)
    }
}
