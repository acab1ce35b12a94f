/*
 * Maps each definition kind to the object Koin builds for it: invoke switches on the kind fixed at
 * construction and runs one no-argument constructor per branch, without reading the scope, so
 * every call returns a new instance and any sharing is left to how the kind is registered.
 */
package app.di3

import app.account.AccountSession
import app.account.AccountStore
import app.account.AccountValidator
import app.billing.BillingConnection
import app.billingflow.BillingFlowLauncher
import app.binding.AppBinding
import app.iap.IapClient
import app.iap.IapEvents
import app.iap.IapHistory
import app.iap.IapListener
import app.iap.IapProducts
import app.iap.IapPurchases
import app.iap.IapStore
import app.iap.IapValidator
import app.net.NetworkClient
import app.notification.NotificationScheduler
import app.player.PlayerController
import app.player.PlayerState
import app.preview.PreviewCache
import app.preview.PreviewLoader
import app.preview.PreviewRenderer
import app.purchase.PurchaseClient
import app.purchase.PurchaseHistory
import app.purchase.PurchaseRepository
import app.purchase.PurchaseVerifier
import app.schedule.ScheduleNotifier
import app.schedule.SchedulePlanner
import app.schedule.ScheduleRunner
import app.sync.SyncManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (29 kinds); the last kind is also the one any other kind falls to.
 */
class CoreDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kind 16 has no branch, so it falls to else and builds a PreviewLoader, just as kind 29, any
     * larger kind or a negative kind does; the kind is never range-checked.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> AppBinding()
        1 -> ScheduleRunner()
        2 -> SchedulePlanner()
        3 -> ScheduleNotifier()
        4 -> IapProducts()
        5 -> IapPurchases()
        6 -> IapHistory()
        7 -> IapValidator()
        8 -> IapListener()
        9 -> NetworkClient()
        10 -> PurchaseClient()
        11 -> IapClient()
        12 -> IapStore()
        13 -> IapEvents()
        14 -> BillingConnection()
        15 -> BillingFlowLauncher()
        17 -> AccountSession()
        18 -> AccountStore()
        // An anonymous PlayerState that overrides nothing, so this object carries only what the
        // interface itself declares with defaults; each call makes a distinct object.
        19 -> object : PlayerState {}
        20 -> AccountValidator()
        21 -> PurchaseRepository()
        22 -> PurchaseVerifier()
        23 -> PurchaseHistory()
        24 -> NotificationScheduler()
        25 -> SyncManager()
        26 -> PreviewRenderer()
        27 -> PlayerController()
        28 -> PreviewCache()
        else -> PreviewLoader()
    }
}
