/*
 * Supplies core definition bodies in the same shape as AppSingleDefinitions: an instance fixed to
 * one case index resolves that case's dependencies from the Koin scope and returns the result as
 * Any. The profile objects form a chain in which ProfileStore feeds ProfileManager, and
 * ProfileService then uses ProfileManager together with ProfileRepository. Later indices mostly
 * delegate to ProviderByKind, and any index above 28 or below 0 passes kind 23.
 */
package app.di3

import app.flow8.ArtistRepository
import app.artist.LayoutMetrics
import app.builder.Builder
import app.builder.BuilderImpl
import app.imagespec.ImageSpecFactory as Crypto
import app.device.CountryDetector
import app.di.Qualifiers
import app.flow.session.ConnectivityMonitor
import app.flow.session.NetworkStateMonitor
import app.flow6.FlowHolder
import app.holder.AppHolder
import app.identity.PreferenceStore
import app.provider.LazyProvider
import app.ipapi.ContentRepository
import app.ipapi.IpApiContentRepository
import app.navigation2.AppNavigatorConfigDefault
import navigation.NavigationStoreImpl as NavigationRouter
import navigation.NavigationStore as Navigator
import app.api.ApiClient
import app.pkginfo.AccountManager
import app.profile.ProfileManager
import app.profile.ProfileRepository
import app.profile.ProfileService
import app.profile.ProfileStore
import app.resource.ResourceRef
import io.ktor.client.HttpClient as CoroutineScopeSource
import app.settings5.SettingsSource
import app.state.AppStateController
import app.ui.host.HostCoordinator
import app.ui.host.HostInitializer
import app.ui.host.HostState
import app.ui.host.HostStateProvider
import upload.Uploader
import browser.Locale2 as LocaleProvider
import browser.Locale2Impl as LocaleProviderImpl
import kotlinx.coroutines.CoroutineScope as E_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoreSingleDefinitions(private val caseIndex: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (caseIndex) {
            // Crypto is constructed from the layout metrics, the artist repository and the
            // uploader, all three resolved without qualifiers.
            0 -> Crypto(
        scope.get<LayoutMetrics>(null, LayoutMetrics::class, null),
        scope.get<ArtistRepository>(null, ArtistRepository::class, null),
        scope.get<Uploader>(null, Uploader::class, null)
    )
            // Looks LocaleProvider up under the LocaleProviderImpl class key, returning whatever
            // the scope holds there.
            1 -> scope.get<LocaleProvider>(null, LocaleProviderImpl::class, null)
            // Returns the object the scope holds under the HostState class key, typed as
            // HostStateProvider, the type HostCoordinator asks for in case 4.
            2 -> scope.get<HostStateProvider>(null, HostState::class, null)
            // The three LazyProvider arguments share a type and are told apart only by their
            // qualifiers, so their order must match the AppStateController constructor.
            3 -> AppStateController(
        scope.get<AccountManager>(null, AccountManager::class, null),
        scope.get<SettingsSource>(null, SettingsSource::class, null),
        scope.get<LazyProvider>(
            null, LazyProvider::class, Qualifiers.firstStateProvider
        ),
        scope.get<LazyProvider>(
            null, LazyProvider::class, Qualifiers.secondStateProvider
        ),
        scope.get<LazyProvider>(
            null, LazyProvider::class, Qualifiers.thirdStateProvider
        ),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            4 -> HostCoordinator(
        scope.get<HostInitializer>(null, HostInitializer::class, null),
        scope.get<HostStateProvider>(null, HostStateProvider::class, null),
        scope.get<ApiClient>(null, ApiClient::class, null)
    )
            5 -> HostInitializer(scope.get<PreferenceStore>(null, PreferenceStore::class, null))
            // The returned object comes from builderProvider.get(), cast to Builder; a value of
            // another type raises ClassCastException.
            6 -> {
                scope.get<ResourceRef>(null, ResourceRef::class, null)
                val builderProvider = scope.get<LazyProvider>(
                    null, LazyProvider::class, Qualifiers.builderProvider
                )
                scope.get<LazyProvider>(null, LazyProvider::class, Qualifiers.fallbackBuilderProvider)
                builderProvider.get() as Builder
            }
            // Constructs a new BuilderImpl with no dependencies on each invocation.
            7 -> BuilderImpl()
            // Throws NullPointerException if AppHolder.remoteConfigSource is still null when this
            // definition is resolved, so it must be assigned before first use.
            8 -> AppHolder.remoteConfigSource!!
            9 -> ProfileRepository(
        scope.get<PreferenceStore>(null, PreferenceStore::class, null),
        scope.get<CountryDetector>(null, CountryDetector::class, null)
    )
            // ProfileService depends on both ProfileRepository and ProfileManager, so both are
            // resolved, along with their own dependencies, before it is constructed.
            10 -> ProfileService(
        scope.get<ProfileRepository>(null, ProfileRepository::class, null),
        scope.get<ProfileManager>(null, ProfileManager::class, null),
        scope.get<CountryDetector>(null, CountryDetector::class, null),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            // Navigator is looked up under the NavigationRouter class key, and
            // AppSingleDefinitions case 5 constructs a NavigationRouter.
            11 -> scope.get<Navigator>(null, NavigationRouter::class, null)
            12 -> ProfileManager(
        scope.get<ProfileStore>(null, ProfileStore::class, null),
        scope.get<ConnectivityMonitor>(null, ConnectivityMonitor::class, null),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            13 -> ProfileStore(scope.get<ContentRepository>(null, ContentRepository::class, null))
            14 -> FlowHolder()
            // The HTTP client and the connectivity monitor are both resolved unqualified.
            15 -> IpApiContentRepository(
        scope.get<CoroutineScopeSource>(null, CoroutineScopeSource::class, null),
        scope.get<ConnectivityMonitor>(null, ConnectivityMonitor::class, null)
    )
            // Indices 16 to 20 pass kinds 12 to 16; index 21 passes Qualifiers.providerKind, index
            // 22 passes 18, and indices 24, 26, 27 and 28 pass 19 to 22.
            16 -> ProviderByKind(scope, 12)
            17 -> ProviderByKind(scope, 13)
            18 -> ProviderByKind(scope, 14)
            19 -> ProviderByKind(scope, 15)
            20 -> ProviderByKind(scope, 16)
            21 -> ProviderByKind(scope, Qualifiers.providerKind)
            22 -> ProviderByKind(scope, 18)
            23 -> AppNavigatorConfigDefault()
            24 -> ProviderByKind(scope, 19)
            // Looks ConnectivityMonitor up under the NetworkStateMonitor class key, returning
            // whatever the scope holds there.
            25 -> scope.get<ConnectivityMonitor>(null, NetworkStateMonitor::class, null)
            26 -> ProviderByKind(scope, 20)
            27 -> ProviderByKind(scope, 21)
            28 -> ProviderByKind(scope, 22)
            else -> ProviderByKind(scope, 23)
        }

}
