package app.meta

import account.UserProfileSyncer
import app.auth.AccountProviderMethod
import app.feed.render.ViewEvent
import app.paging.PagingController
import app.paywall.PaywallViewModel
import app.ui.spec.DefaultEvent
import auth.signin.SignInViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A kinded flow over the object that builds it. Kind 1 is a [PagingController]'s `flow`: each value
 * of the controller's `scope` counter emits the pages its heap has loaded so far, in load order.
 * Kind 0, the one-argument form, is a [SignInViewModel]'s view-event sink: the sign-in button's
 * [DefaultEvent] signs in with Google through the account manager's Google provider.
 * Kind 19 is a [PaywallViewModel]'s view-event sink: the paywall's events go to its `onViewEvent`.
 * Only the kinds built callers use are written.
 */
class ProductState(private val owner: Any, private val kind: Int) : Flow<Any?>, (ViewEvent) -> Unit {

    constructor(owner: Any) : this(owner, 0)

    override fun invoke(event: ViewEvent) {
        when (kind) {
            0 -> {
                val viewModel = owner as SignInViewModel
                if (event == DefaultEvent) {
                    viewModel.signIn((viewModel.session as UserProfileSyncer).provider(AccountProviderMethod.GOOGLE))
                }
            }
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
