package billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

/** Outcome of a billing call that answers the customer's info (fetch, restore, sync, updates). */
sealed interface Result {
    /** The call threw before the store answered. */
    class Error(val exception: Exception) : Result
}

/** The store answered the customer's info. */
class CustomerInfoResult(val customerInfo: CustomerInfo) : Result

/** The store answered an error. */
class ErrorResult(val error: PurchasesError) : Result
