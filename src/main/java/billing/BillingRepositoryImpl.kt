package billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The purchases: [purchaseState] is the purchase made, null while none (billing answers unpaid). */
class BillingRepositoryImpl : BillingRepository {
    val purchaseState: StateFlow<Any?> = MutableStateFlow(null)
}
