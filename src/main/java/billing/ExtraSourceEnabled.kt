package billing

import account.AccountManager
import app.init.ModuleInitializer
import app.pkginfo.AccountManager as PackageAccountManager
import app.rewardad.process.ProcessInfo
import kotlinx.coroutines.CoroutineDispatcher
import purchases.RestorePurchasesReporter

/**
 * The extra purchase source when the flavor enables it (`ServiceDefinition` kind 4; [ExtraSourceDisabled]
 * otherwise), run among the module initializers (`ModuleDefinitions` kind 22).
 */
class ExtraSourceEnabled(
    val accountManager: AccountManager,
    val profileStore: ProfileStore,
    val restorePurchasesReporter: RestorePurchasesReporter,
    val processInfo: ProcessInfo,
    val packageAccountManager: PackageAccountManager,
    val dispatcher: CoroutineDispatcher,
) : ModuleInitializer {
    override fun initialize() {}
}
