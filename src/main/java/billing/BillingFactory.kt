package billing

import android.content.Context
import app.pkginfo.AccountManager
import app.rewardad.process.ProcessInfo

/** The billing factory the DI serves (`ServiceDefinition` kind 11) over the context, the app's package and its process. */
class BillingFactory(val context: Context, val accountManager: AccountManager, val processInfo: ProcessInfo)
