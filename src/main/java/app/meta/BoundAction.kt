package app.meta

import app.purchase.PurchaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An action bound to its owner, chosen by kind: kind 9 is the purchase view model's retry, which
 * counts one more attempt for the reward ad.
 */
class BoundAction(@JvmField val owner: Any, @JvmField val kind: Int) {
    fun retry() {
        when (kind) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val count = (owner as PurchaseViewModel).retryCount as MutableStateFlow<Int>
                count.value = count.value + 1
            }
            else -> error("BoundAction kind $kind is not written: nothing in the tree creates it")
        }
    }
}
