/*
 * Adapts a one-argument callback to a suspended coroutine: an instance holds a continuation and a
 * numeric kind, and when invoked it casts the argument to the type that kind expects, wraps it in
 * a result object and resumes the continuation. Kinds 1, 7 and 9 wrap a PurchasesError as
 * ErrorResult, while 2, 8 and any unlisted kind wrap CustomerInfo. Kinds 3 and 5 wrap errors as
 * offerings or products failures, and kinds 4 and 6 turn store products into ProductDetails lists.
 * Apart from kind 0, every branch resumes only while the continuation is still active.
 */
package purchase

import app.serialization.ProductCategory
import app.serialization.BillingSku as ProductDetails
import app.serialization.BillingProductId.Companion as ProductIdentifiers

import billing.CustomerInfoResult
import billing.ErrorResult
import billing.OfferingsFailure
import billing.OfferingsSuccess
import billing.ProductsFailure
import billing.ProductsSuccess

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.googleProduct

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * The kind must match the callback this instance is registered on; a mismatched kind makes the
 * cast in invoke throw ClassCastException.
 */
class PurchaseCallback(
    continuation: CancellableContinuation<*>,
    val kind: Int,
) : (Any) -> Unit {
    // Each caller waits for its own result type; the kind decides which one is resumed.
    @Suppress("UNCHECKED_CAST")
    val continuation = continuation as CancellableContinuation<Any>


    /**
     * Expected to be called once per instance, because resuming an already resumed continuation
     * throws IllegalStateException.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            // failure cause: resume with Unit
            0 -> {
                // Ignores its argument and skips the isActive check; resuming a cancelled
                // continuation is silently ignored by the coroutine library.
                continuation.resume(Unit)
            }

            // error
            1 -> {
                val error = arg as PurchasesError
                // isActive turns false once the continuation is cancelled or resumed, so a late or
                // repeated callback is dropped instead of resuming twice.
                if (continuation.isActive) {
                    continuation.resume(ErrorResult(error))
                }
            }

            // customer info
            2 -> {
                val info = arg as CustomerInfo
                if (continuation.isActive) {
                    continuation.resume(CustomerInfoResult(info))
                }
            }

            // offerings failure
            3 -> {
                val error = arg as PurchasesError
                if (continuation.isActive) {
                    continuation.resume(OfferingsFailure(error))
                }
            }

            // offerings success
            4 -> {
                val offerings = arg as Offerings
                if (continuation.isActive) {
                    // Packages from all offerings are flattened into one list; the cast to
                    // Iterable only changes the static type.
                    val details = (offerings.all.values.toList() as Iterable<Offering>).flatMap { o ->
                        o.availablePackages.map { p ->
                            val category = when (p.product.type) {
                                ProductType.SUBS -> ProductCategory.Subscription
                                ProductType.INAPP -> ProductCategory.InApp
                                // UNKNOWN throws IllegalArgumentException out of invoke before any
                                // resume happens.
                                ProductType.UNKNOWN -> throw IllegalArgumentException("Unknown/unsupported product type")
                            }

                            // googleProduct!! throws if the product carries no Google Play data.
                            // The price is converted from micros, so 4_990_000 micros becomes 4.99
                            // as a Float.
                            ProductDetails(
                                category,
                                ProductIdentifiers.create(
                                    productId = p.product.googleProduct!!.productId,
                                    planId = p.product.googleProduct!!.basePlanId
                                ),
                                p.product.title,
                                p.product.description,

                                p.product.price.formatted,
                                p.product.price.amountMicros / 1_000_000.0f,
                                p.product.price.currencyCode,

                                p.product,
                            )
                        }
                    }
                    // distinct() keeps the first of any entries that are equal under
                    // ProductDetails.equals, since one product can appear in packages of several
                    // offerings.
                    continuation.resume(OfferingsSuccess(offerings, details.distinct()))
                }
            }

            // products failure
            5 -> {
                val error = arg as PurchasesError
                if (continuation.isActive) {
                    continuation.resume(ProductsFailure(error))
                }
            }

            // products success
            6 -> {
                // The cast is unchecked: element types are not verified here, so a wrong element
                // fails only when map reads it.
                val products = arg as List<StoreProduct>
                if (continuation.isActive) {
                    val details = products.map { p: StoreProduct ->
                        val category = when (p.type) {
                            ProductType.SUBS -> ProductCategory.Subscription
                            ProductType.INAPP -> ProductCategory.InApp
                            ProductType.UNKNOWN -> throw IllegalArgumentException("Unknown/unsupported product type")
                        }

                        ProductDetails(
                            category,
                            ProductIdentifiers.create(
                                productId = p.googleProduct!!.productId,
                                planId = p.googleProduct!!.basePlanId
                            ),
                            p.title,
                            p.description,

                            p.price.formatted,
                            p.price.amountMicros / 1_000_000.0f,
                            p.price.currencyCode,

                            p,
                        )
                    }
                    // Unlike kind 4, the mapped list is not deduplicated and keeps the input
                    // order.
                    continuation.resume(ProductsSuccess(products, details))
                }
            }

            // error
            7 -> {
                val error = arg as PurchasesError
                if (continuation.isActive) {
                    continuation.resume(ErrorResult(error))
                }
            }

            // customer info
            8 -> {
                val info = arg as CustomerInfo
                if (continuation.isActive) {
                    continuation.resume(CustomerInfoResult(info))
                }
            }

            // error
            9 -> {
                val error = arg as PurchasesError
                if (continuation.isActive) {
                    continuation.resume(ErrorResult(error))
                }
            }

            else -> {
                // Any kind below 0 or above 9 lands here and treats the argument as CustomerInfo.
                val ci = arg as CustomerInfo
                if (continuation.isActive) {
                    continuation.resume(CustomerInfoResult(ci))
                }
            }
        }
    }

}
