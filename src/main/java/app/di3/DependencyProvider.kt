/*
 * Fetches one dependency from a scope when invoked, picking the requested type by a fixed kind
 * number, and returns it as Any. Each branch then checks that the provider passed in at
 * construction is of the provider class that kind expects. That check uses the result of the
 * lookup to do nothing else: also hands back the looked-up object unchanged, so the cast only
 * succeeds or throws.
 */
package app.di3

import app.account.AccountConfigSource
import app.account.AccountRepository
import app.billing.BillingClientWrapper
import analytics.events.EventLogger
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
import org.koin.core.scope.Scope as Scope2
import app.settings.AdCache
import app.settings.FeatureSettings
import app.settings.InlineAdNamesSource
import app.settings.PreferenceSource
import app.settings.ReminderScheduler
import tracking.Database

/**
 * The scope, provider and kind are fixed at construction; each invoke repeats the same lookup and
 * check, so any caching comes from the scope's own definitions.
 */
class DependencyProvider(
    val scope: Scope2,
    val provider: LazyProvider,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // The lookup runs before the cast, so a provider of the wrong class makes invoke throw
            // ClassCastException only after the dependency has already been resolved.
            0 -> scope.get<Any>(Database::class, null, null).also {
                provider as ProviderByKind
            }
            1 -> scope.get<Any>(InlineAdNamesSource::class, null, null).also {
                provider as ProviderByKind
            }
            2 -> scope.get<Any>(PreferenceSource::class, null, null).also {
                provider as ProviderByKind
            }
            3 -> scope.get<Any>(LaunchSource::class, null, null).also {
                provider as ProviderByKind
            }
            4 -> scope.get<Any>(ConfigSource::class, null, null).also {
                provider as ProviderByKind
            }
            5 -> scope.get<Any>(OpListProvider::class, null, null).also {
                provider as ProviderByKind
            }
            6 -> scope.get<Any>(Logger2::class, null, null).also {
                provider as ProviderByKind
            }
            7 -> scope.get<Any>(RegionsSource::class, null, null).also {
                provider as ProviderByKind
            }
            8 -> scope.get<Any>(LicenseStateSource::class, null, null).also {
                provider as ProviderByKind
            }
            9 -> scope.get<Any>(AdCache::class, null, null).also {
                provider as ProviderByKind
            }
            10 -> scope.get<Any>(ReminderScheduler::class, null, null).also {
                provider as ProviderByKind
            }
            11 -> scope.get<Any>(PlaybackController::class, null, null).also {
                provider as ProviderByKind
            }
            12 -> scope.get<Any>(SongRepository::class, null, null).also {
                provider as ProviderByKind
            }
            13 -> scope.get<Any>(MediaScanner::class, null, null).also {
                provider as ProviderByKind
            }
            14 -> scope.get<Any>(SettingsRegistry::class, null, null).also {
                provider as ProviderByKind
            }
            15 -> scope.get<Any>(ProcessInfo::class, null, null).also {
                provider as ProviderByKind
            }
            16 -> scope.get<Any>(EventLogger::class, null, null).also {
                provider as ProviderByKind
            }
            17 -> scope.get<Any>(LogDatabase::class, null, null).also {
                provider as ProviderByKind
            }
            18 -> scope.get<Any>(FeatureSettings::class, null, null).also {
                provider as ProviderByKind
            }
            19 -> scope.get<Any>(PreferenceStore::class, null, null).also {
                provider as ProviderByKind
            }
            // From kind 20 upward the provider must be a LazyKindProvider; kinds 0 to 19 expect a
            // ProviderByKind, so changing a kind number also changes which provider type is
            // accepted.
            20 -> scope.get<Any>(MediaItemSource::class, null, null).also {
                provider as LazyKindProvider
            }
            21 -> scope.get<Any>(VaultStorage::class, null, null).also {
                provider as LazyKindProvider
            }
            22 -> scope.get<Any>(ProgressListener::class, null, null).also {
                provider as LazyKindProvider
            }
            23 -> scope.get<Any>(LicenseChecker::class, null, null).also {
                provider as LazyKindProvider
            }
            24 -> scope.get<Any>(BillingClientWrapper::class, null, null).also {
                provider as LazyKindProvider
            }
            25 -> scope.get<Any>(AccountRepository::class, null, null).also {
                provider as LazyKindProvider
            }
            26 -> scope.get<Any>(AccountConfigSource::class, null, null).also {
                provider as LazyKindProvider
            }
            27 -> scope.get<Any>(RemoteSettingsSource::class, null, null).also {
                provider as LazyKindProvider
            }
            28 -> scope.get<Any>(ProcessSource::class, null, null).also {
                provider as LazyKindProvider
            }
            else -> scope.get<Any>(ProcessMonitor::class, null, null).also {
                provider as LazyKindProvider
            }
        }
    }
}
