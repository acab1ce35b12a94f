package app.di3

import app.artist.ArtistRepository
import app.artist.LayoutMetrics
import app.builders.Builder
import app.builders.BuilderImpl
import app.crypto.Crypto
import app.device.CountryDetector
import app.di.Qualifiers
import app.flow.session.ConnectivityMonitor
import app.flow.session.NetworkStateMonitor
import app.flow6.FlowHolder
import app.holder.AppHolder
import app.identity.PreferenceStore
import app.inject.LazyProvider
import app.ipapi.ContentRepository
import app.ipapi.IpApiContentRepository
import app.navigation2.AppNavigatorConfigDefault
import app.navigation2.NavigationRouter
import app.navigation2.Navigator
import app.network.ApiClient
import app.pkginfo.AccountManager
import app.profile.ProfileManager
import app.profile.ProfileRepository
import app.profile.ProfileService
import app.profile.ProfileStore
import app.resource.ResourceRef
import app.scope.CoroutineScopeSource
import app.settings5.SettingsSource
import app.state.AppStateController
import app.ui.host.HostCoordinator
import app.ui.host.HostInitializer
import app.ui.host.HostState
import app.ui.host.HostStateProvider
import app.upload.Uploader
import browser.LocaleProvider
import browser.LocaleProviderImpl
import fj.E_2

/**
 * Each instance builds exactly one binding, chosen by caseIndex; any index above 28 falls through
 * to ProviderByKind(scope, 23).
 */
class CoreSingleDefinitions(private val caseIndex: Int) : (dk.a_2, ak.a_2) -> Any {
    override operator fun invoke(scope: dk.a_2, parameters: ak.a_2): Any =
        when (caseIndex) {
            0 -> Crypto(
        scope.a<LayoutMetrics>(null, LayoutMetrics::class, null),
        scope.a<ArtistRepository>(null, ArtistRepository::class, null),
        scope.a<Uploader>(null, Uploader::class, null)
    )
            // Resolves the concrete LocaleProviderImpl and returns it as a LocaleProvider, so both
            // keys share the one implementation instance.
            1 -> scope.a<LocaleProvider>(null, LocaleProviderImpl::class, null)
            2 -> scope.a<HostStateProvider>(null, HostState::class, null)
            3 -> AppStateController(
        scope.a<AccountManager>(null, AccountManager::class, null),
        scope.a<SettingsSource>(null, SettingsSource::class, null),
        scope.a<LazyProvider<*>>(
            null, LazyProvider::class, Qualifiers.firstStateProvider
        ),
        scope.a<LazyProvider<*>>(
            null, LazyProvider::class, Qualifiers.secondStateProvider
        ),
        scope.a<LazyProvider<*>>(
            null, LazyProvider::class, Qualifiers.thirdStateProvider
        ),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            4 -> HostCoordinator(
        scope.a<HostInitializer>(null, HostInitializer::class, null),
        scope.a<HostStateProvider>(null, HostStateProvider::class, null),
        scope.a<ApiClient>(null, ApiClient::class, null)
    )
            5 -> HostInitializer(scope.a<PreferenceStore>(null, PreferenceStore::class, null))
            // ResourceRef and the fallback builder provider are resolved but not used; the only
            // effect is that resolving them fails here if they are not bound.
            6 -> {
                scope.a<ResourceRef>(null, ResourceRef::class, null)
                val builderProvider = scope.a<LazyProvider<*>>(
                    null, LazyProvider::class, Qualifiers.builderProvider
                )
                scope.a<LazyProvider<*>>(null, LazyProvider::class, Qualifiers.fallbackBuilderProvider)
                // The cast throws ClassCastException if the qualified provider yields something
                // other than a Builder.
                builderProvider.get() as Builder
            }
            7 -> BuilderImpl()
            // The !! throws a NullPointerException when this binding is first resolved if
            // AppHolder.remoteConfigSource has not been set by then.
            8 -> AppHolder.remoteConfigSource!!
            9 -> ProfileRepository(
        scope.a<PreferenceStore>(null, PreferenceStore::class, null),
        scope.a<CountryDetector>(null, CountryDetector::class, null)
    )
            10 -> ProfileService(
        scope.a<ProfileRepository>(null, ProfileRepository::class, null),
        scope.a<ProfileManager>(null, ProfileManager::class, null),
        scope.a<CountryDetector>(null, CountryDetector::class, null),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            // Navigator is served by the NavigationRouter binding, so both types resolve to the
            // same router.
            11 -> scope.a<Navigator>(null, NavigationRouter::class, null)
            12 -> ProfileManager(
        scope.a<ProfileStore>(null, ProfileStore::class, null),
        scope.a<ConnectivityMonitor>(null, ConnectivityMonitor::class, null),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            13 -> ProfileStore(scope.a<ContentRepository>(null, ContentRepository::class, null))
            14 -> FlowHolder()
            15 -> IpApiContentRepository(
        scope.a<CoroutineScopeSource>(null, CoroutineScopeSource::class, null),
        scope.a<ConnectivityMonitor>(null, ConnectivityMonitor::class, null)
    )
            16 -> ProviderByKind(scope, 12)
            17 -> ProviderByKind(scope, 13)
            18 -> ProviderByKind(scope, 14)
            19 -> ProviderByKind(scope, 15)
            20 -> ProviderByKind(scope, 16)
            // Unlike its neighbours, this kind comes from Qualifiers.providerKind rather than a
            // literal number.
            21 -> ProviderByKind(scope, Qualifiers.providerKind)
            22 -> ProviderByKind(scope, 18)
            23 -> AppNavigatorConfigDefault()
            24 -> ProviderByKind(scope, 19)
            // ConnectivityMonitor is served by the NetworkStateMonitor binding.
            25 -> scope.a<ConnectivityMonitor>(null, NetworkStateMonitor::class, null)
            26 -> ProviderByKind(scope, 20)
            27 -> ProviderByKind(scope, 21)
            28 -> ProviderByKind(scope, 22)
            else -> ProviderByKind(scope, 23)
        }

}
