package billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import kotlinx.coroutines.channels.SendChannel

/** Passes each customer info update RevenueCat pushes on to [channel] as a [CustomerInfoResult]. */
class CustomerInfoUpdateListener(private val channel: SendChannel<Result>) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        channel.trySend(CustomerInfoResult(customerInfo))
    }
}
