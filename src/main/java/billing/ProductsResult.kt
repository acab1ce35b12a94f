package billing

import app.serialization.BillingSku
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct

/** Outcome of looking products up by id; a success carries them as [BillingSku]s. */
sealed interface ProductsResult {
    sealed interface Success : ProductsResult {
        val products: List<BillingSku>
    }

    sealed interface Failure : ProductsResult

    /** The call threw before the store answered. */
    class Error(val exception: Exception) : Failure
}

/** The [storeProducts] the store found, with [products], their [BillingSku]s in the same order. */
class ProductsSuccess(val storeProducts: List<StoreProduct>, override val products: List<BillingSku>) : ProductsResult.Success

/** The store answered an error. */
class ProductsFailure(val error: PurchasesError) : ProductsResult.Failure
