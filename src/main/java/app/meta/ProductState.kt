package app.meta

import app.feed.render.ViewEvent
import app.paging.PagingController
import app.paywall.PaywallViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A kinded flow over the object that builds it. Kind 1 is a [PagingController]'s `flow`: each value
 * of the controller's `scope` counter emits the pages its heap has loaded so far, in load order.
 * Kind 19 is a [PaywallViewModel]'s view-event sink: the paywall's events go to its `onViewEvent`.
 * Only the kinds built callers use are written.
 */
class ProductState(private val owner: Any, private val kind: Int) : Flow<Any?>, (ViewEvent) -> Unit {

    override fun invoke(event: ViewEvent) {
        when (kind) {
            19 -> (owner as PaywallViewModel).onViewEvent(event)
            else -> throw IllegalStateException("ProductState kind $kind is not an event sink")
        }
    }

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
