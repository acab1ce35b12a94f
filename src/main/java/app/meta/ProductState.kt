package app.meta

import app.paging.PagingController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A kinded flow over the object that builds it. Kind 1 is a [PagingController]'s `flow`: each value
 * of the controller's `scope` counter emits the pages its heap has loaded so far, in load order.
 * Only the kinds built callers use are written.
 */
class ProductState(private val owner: Any, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> {
                val controller = owner as PagingController
                controller.scope.collect {
                    collector.emit(ArrayList(controller.state.priorities as List<*>))
                }
            }
            else -> throw IllegalStateException("ProductState kind $kind is not built")
        }
    }
}
