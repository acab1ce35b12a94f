package app.artist

import app.paywall.PaywallViewModel
import app.paywall.SubscriptionExpiryWaiter
import kotlinx.coroutines.launch

/**
 * A click over the object that builds it, told apart by [kind]. Kind 3 is the paywall's purchase
 * button ([PaywallViewModel]'s action): in the view model's scope it launches the purchase of the
 * plan chosen on screen ([SubscriptionExpiryWaiter]). Only the kinds built callers use are written.
 */
class ClickHandler(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val viewModel = owner as PaywallViewModel
                viewModel.viewModelScope.launch { SubscriptionExpiryWaiter(viewModel).await() }
            }
            else -> throw IllegalStateException("ClickHandler kind $kind is not built")
        }
    }
}
