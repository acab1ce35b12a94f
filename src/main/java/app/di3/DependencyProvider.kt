package app.di3

import app.account.AccountConfigSource
import app.account.AccountRepository
import app.billing.BillingClientWrapper
import app.diagnostics.EventLogger
import app.diagnostics.LogDatabase
import app.identity.PreferenceStore
import app.identity.SettingsRegistry
import app.launch.ConfigSource
import app.launch.LaunchSource
import app.launch.OpListProvider
import app.license.LicenseStateSource
import app.licensing.LicenseChecker
import app.billing.sku.Logger2
import app.logging.RegionsSource
import app.media.MediaScanner
import app.media.SongRepository
import app.mediaitems.MediaItemSource
import app.playback.PlaybackController
import app.playback.VaultStorage
import app.processes.ProcessMonitor
import app.processes.ProcessSource
import app.progress.ProgressListener
import app.provider.LazyProvider
import app.remotesettings.RemoteSettingsSource
import app.rewardad.process.ProcessInfo
import app.scope.Scope2
import app.settings.AdCache
import app.settings.FeatureSettings
import app.settings.InlineAdNamesSource
import app.settings.PreferenceSource
import app.settings.ReminderScheduler
import tracking.Database

/**
 * Builds a `() -> Any` from `kind` that resolves one fixed type from `scope` each time it is
 * called. Any kind above 28 resolves ProcessMonitor.
 */
class DependencyProvider(
    val scope: Scope2,
    val provider: LazyProvider,
    val kind: Int,
) : () -> Any {
    /**
     * Each call looks up `scope` again and does not cache the result, so whether the same instance
     * comes back depends on how that type is registered.
     */
    override fun invoke(): Any {
        return when (kind) {
            // The cast on `provider` runs after the lookup and its result is thrown away. It only
            // checks the type: with the wrong provider type, the lookup has already run and then a
            // ClassCastException is thrown.
            0 -> scope.get(null, Database::class, null).also {
                provider as LazyKindProvider
            }
            1 -> scope.get(null, InlineAdNamesSource::class, null).also {
                provider as LazyKindProvider
            }
            2 -> scope.get(null, PreferenceSource::class, null).also {
                provider as LazyKindProvider
            }
            3 -> scope.get(null, LaunchSource::class, null).also {
                provider as LazyKindProvider
            }
            4 -> scope.get(null, ConfigSource::class, null).also {
                provider as LazyKindProvider
            }
            5 -> scope.get(null, OpListProvider::class, null).also {
                provider as LazyKindProvider
            }
            6 -> scope.get(null, Logger2::class, null).also {
                provider as LazyKindProvider
            }
            7 -> scope.get(null, RegionsSource::class, null).also {
                provider as LazyKindProvider
            }
            8 -> scope.get(null, LicenseStateSource::class, null).also {
                provider as LazyKindProvider
            }
            9 -> scope.get(null, AdCache::class, null).also {
                provider as LazyKindProvider
            }
            10 -> scope.get(null, ReminderScheduler::class, null).also {
                provider as LazyKindProvider
            }
            11 -> scope.get(null, PlaybackController::class, null).also {
                provider as LazyKindProvider
            }
            12 -> scope.get(null, SongRepository::class, null).also {
                provider as LazyKindProvider
            }
            13 -> scope.get(null, MediaScanner::class, null).also {
                provider as LazyKindProvider
            }
            14 -> scope.get(null, SettingsRegistry::class, null).also {
                provider as LazyKindProvider
            }
            15 -> scope.get(null, ProcessInfo::class, null).also {
                provider as LazyKindProvider
            }
            16 -> scope.get(null, EventLogger::class, null).also {
                provider as LazyKindProvider
            }
            17 -> scope.get(null, LogDatabase::class, null).also {
                provider as LazyKindProvider
            }
            18 -> scope.get(null, FeatureSettings::class, null).also {
                provider as LazyKindProvider
            }
            19 -> scope.get(null, PreferenceStore::class, null).also {
                provider as LazyKindProvider
            }
            // From kind 20 upward the provider must be a ProviderByKind; kinds 0 to 19 expect a
            // LazyKindProvider, so changing a kind number also changes which provider type is
            // accepted.
            20 -> scope.get(null, MediaItemSource::class, null).also {
                provider as ProviderByKind
            }
            21 -> scope.get(null, VaultStorage::class, null).also {
                provider as ProviderByKind
            }
            22 -> scope.get(null, ProgressListener::class, null).also {
                provider as ProviderByKind
            }
            23 -> scope.get(null, LicenseChecker::class, null).also {
                provider as ProviderByKind
            }
            24 -> scope.get(null, BillingClientWrapper::class, null).also {
                provider as ProviderByKind
            }
            25 -> scope.get(null, AccountRepository::class, null).also {
                provider as ProviderByKind
            }
            26 -> scope.get(null, AccountConfigSource::class, null).also {
                provider as ProviderByKind
            }
            27 -> scope.get(null, RemoteSettingsSource::class, null).also {
                provider as ProviderByKind
            }
            28 -> scope.get(null, ProcessSource::class, null).also {
                provider as ProviderByKind
            }
            else -> scope.get(null, ProcessMonitor::class, null).also {
                provider as ProviderByKind
            }
        }
    }
}
