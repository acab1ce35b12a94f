package billing

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.models.StoreProduct

/**
 * Answer of the products request RevenueCatManager.getOfferings makes beside the offerings: nothing
 * waits for it, so it only logs what came back under the manager's tag.
 */
class PurchasesListener : GetStoreProductsCallback {
    override fun onReceived(storeProducts: List<StoreProduct>) {
        RevenueCatManager.logTag.log(3, "products received: ${storeProducts.map { it.id }}")
    }

    override fun onError(error: PurchasesError) {
        RevenueCatManager.logTag.log(6, "products request failed: ${error.message}")
    }
}
