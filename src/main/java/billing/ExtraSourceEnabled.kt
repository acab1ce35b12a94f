package billing

import account.AccountManager
import app.pkginfo.AccountManager as PackageAccountManager
import app.rewardad.process.ProcessInfo
import kotlinx.coroutines.CoroutineDispatcher
import purchases.RestorePurchasesReporter

/** The extra purchase source when the flavor enables it (`ServiceDefinition` kind 4); [ExtraSourceDisabled] otherwise. */
class ExtraSourceEnabled(
    val accountManager: AccountManager,
    val profileStore: ProfileStore,
    val restorePurchasesReporter: RestorePurchasesReporter,
    val processInfo: ProcessInfo,
    val packageAccountManager: PackageAccountManager,
    val dispatcher: CoroutineDispatcher,
)
