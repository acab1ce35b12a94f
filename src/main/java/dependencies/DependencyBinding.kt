package dependencies

import app.account.AccountConfigSource
import app.account.AccountRepository
import app.billing.BillingClientWrapper
import app.licensing.LicenseChecker
import app.playback.VaultStorage
import app.processes.ProcessMonitor
import app.processes.ProcessSource
import app.progress.ProgressListener
import app.provider.LazyProvider
import app.remotesettings.RemoteSettingsSource
import org.koin.core.scope.Scope

/**
 * The lookups an `app.di3.ProviderByKind` ([owner]) hands out for its binding ids 21 to 29: binding id `kind`
 * resolves from [scope] the type that `app.di3.DependencyProvider` resolves for the same id, each
 * call looking it up again; ids outside 22..29 resolve id 21's type.
 */
class DependencyBinding(
    val kind: Int,
    val scope: Scope,
    val owner: LazyProvider,
) : () -> Any {
    override fun invoke(): Any {
        val type = when (kind) {
            22 -> ProgressListener::class
            23 -> LicenseChecker::class
            24 -> BillingClientWrapper::class
            25 -> AccountRepository::class
            26 -> AccountConfigSource::class
            27 -> RemoteSettingsSource::class
            28 -> ProcessSource::class
            29 -> ProcessMonitor::class
            else -> VaultStorage::class
        }
        return scope.get<Any>(type, null, null)
    }
}
