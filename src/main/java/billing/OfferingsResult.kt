package billing

import app.serialization.BillingSku
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError

/** Outcome of loading the store's offerings; a success carries the products they offer. */
sealed interface OfferingsResult {
    sealed interface Success : OfferingsResult {
        val products: List<BillingSku>
    }

    sealed interface Failure : OfferingsResult

    /** The call threw before the store answered. */
    class Error(val exception: Exception) : Failure
}

/** The store's [offerings] with the distinct [products] of their packages. */
class OfferingsSuccess(val offerings: Offerings, override val products: List<BillingSku>) : OfferingsResult.Success

/** The store answered an error. */
class OfferingsFailure(val error: PurchasesError) : OfferingsResult.Failure
