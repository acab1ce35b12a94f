package purchases

import account.AccountManager
import app.billing.BillingErrorReporter
import app.identity.PreferenceStore
import app.timer.ApiClient
import billing.ExtraSourceEnabled
import billing.ProfileStore
import billing.RevenueCatManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The store's purchases (the DI's `ServiceDefinition` kind 16, `AppModule`'s one binding): the
 * RevenueCat client, the purchase profile, the error and restore reporters, the account, the clock
 * client, the stored preferences and the extra source, over the qualifierG and qualifierF
 * dispatchers in that order.
 */
class PurchaseRepository(
    val revenueCatManager: RevenueCatManager,
    val profileStore: ProfileStore,
    val billingErrorReporter: BillingErrorReporter,
    val accountManager: AccountManager,
    val restorePurchasesReporter: RestorePurchasesReporter,
    val apiClient: ApiClient,
    val preferenceStore: PreferenceStore,
    val extraSourceEnabled: ExtraSourceEnabled,
    val dispatcher: CoroutineDispatcher,
    val dispatcher2: CoroutineDispatcher,
)
