/*
 * Declares the Koin module that builds the app's repositories, caches, controllers and
 * coordinators as singletons and wires them together. Most constructor arguments are found by type
 * through get(), while dispatchers and the two LazyKindProvider instances are picked by qualifier.
 * Several interface types are bound to an already registered concrete singleton, so both lookups
 * return the same object. Koin resolves these definitions only when they are first requested, so
 * the order of definitions in the block does not matter.
 */
package app.di3

import app.artist3.ArtistStateHolder
import app.artist3.ArtistStateRepository
import app.billing.SubscriptionExpiredHandler
import app.collection.CollectionRepository
import app.config.ConfigEventBridge
import app.deeplink.CollectionHandler
import app.deeplink.CollectionLauncher
import app.di.ArtistLazyQualifier
import app.qualifiers.Qualifiers.ioDispatcher as IoQualifier
import app.qualifiers.Qualifiers.mainDispatcher as MainQualifier
import app.di.WallpaperLazyQualifier
import app.flow8.ArtistRepository
import app.remote.session.SessionConfig
import app.imageresolver.ImageRepository as MediaImageResolver
import app.image.stream.FadeColors
import app.remote.ConfigReader
import app.remote.NoOpSessionCallback
import app.rewardad.state.RewardAdStateIdle
import app.session.SessionRegistry
import app.transform.DataSources as TransformBuilder
import app.transform.TransformCoordinator
import app.wallpaper.WallpaperRepository
import app.wallpaper6.TokenStore
import app.wallpaper6.WallpaperFlowProvider
import data.wallpaper.InMemoryStatusCache
import data.wallpaper.PersistentStatusCache
import data.wallpaper.PhotoStatusRepositoryDefault
import data.wallpaper.ServiceHolder
import data.wallpaper.PhotoStatusSource as StatusCache
import data.wallpaper.WallpaperStatusController
import org.koin.core.module.Module
import org.koin.dsl.module
import wallpaper.download.ResourceProvider
import wallpaper.download.WallpaperDownloader
import wallpaper.download.WallpaperTimestampRecorder

/**
 * A dependency with no matching definition is only reported when that definition is first
 * resolved, not when this module is built.
 */
internal val ServiceDefinitions: Module =
    module {

        // This is registered under its concrete type so that the ConfigReader binding below can
        // reuse this same instance.
        single { NoOpSessionCallback() }

        // The reader interface resolves to the no-op callback singleton.
        single<ConfigReader> { get<NoOpSessionCallback>() }

        // The empty argument list means this singleton depends on nothing else in the graph.
        single {
            SessionConfig(
            )
        }

        single { SessionRegistry() }

        // The unqualified get() calls resolve by each parameter's type, so builder can point at
        // the TransformBuilder singleton declared below it.
        single {
            TransformCoordinator(
                builder = get(),
                api = get(),
                wallpaperRepository = get(),
                artistRepository = get(),
                experimentEvaluator = get(),
                network = get(),
                lazyProvider = get(),
                settingsRegistry = get(),
                wallpaperPreference = get(),
                mainDispatcher = get(MainQualifier)
            )
        }

        single {
            // Positional arguments are matched to constructor parameters in order, so the main
            // dispatcher must stay in fourth place.
            TransformBuilder(
                get(),
                get(),
                get(),
                get(MainQualifier)
            )
        }

        single {
            WallpaperTimestampRecorder(
                get(),
                get()
            )
        }

        single {
            ResourceProvider(
                get()
            )
        }

        single {
            // Both dispatchers are passed here, and lazyProvider must use WallpaperLazyQualifier
            // to pick the kind 8 LazyKindProvider rather than the artist one.
            WallpaperDownloader(
                downloadClient = get(),
                syncScheduler = get(),
                timestampRecorder = get(),
                repository = get(),
                statusController = get(),
                lazyProvider = get(WallpaperLazyQualifier),
                mainDispatcher = get(MainQualifier),
                ioDispatcher = get(IoQualifier)
            )
        }

        single {
            // Only this repository's dispatcher is the IO one; the other three arguments are
            // resolved by type.
            WallpaperRepository(
                api = get(),
                identity = get(),
                dispatcher = get(IoQualifier),
                flowConfig = get()
            )
        }

        single {
            // The second argument comes from scopeOn with the IO qualifier, while FadeColors below
            // uses the main qualifier instead.
            WallpaperFlowProvider(
                get(),
                scopeOn(IoQualifier)
            )
        }

        single {
            FadeColors(
                get(),
                scopeOn(MainQualifier)
            )
        }

        single {
            TokenStore(
                get(),
                get()
            )
        }

        single {
            PersistentStatusCache(
                get(),
                scopeOn(IoQualifier)
            )
        }

        // The cache interface resolves to the persistent cache singleton.
        single<StatusCache> { get<PersistentStatusCache>() }

        // This cache has its own type and no binding, so a lookup of StatusCache never returns it;
        // it can only be reached by asking for InMemoryStatusCache directly.
        single { InMemoryStatusCache() }

        single {
            ServiceHolder(
                get()
            )
        }

        single {
            // Three arguments are resolved by type and the fourth comes from scopeOn with the IO
            // qualifier, the same pattern used by the status repository and the subscription
            // handler.
            WallpaperStatusController(
                get(),
                get(),
                get(),
                scopeOn(IoQualifier)
            )
        }

        single {
            PhotoStatusRepositoryDefault(
                get(),
                get(),
                scopeOn(IoQualifier)
            )
        }

        single {
            ArtistStateHolder(
                get(),
                get(),
                scopeOn(MainQualifier)
            )
        }

        single {
            ArtistStateRepository(
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            SubscriptionExpiredHandler(
                get(),
                get(),
                get(),
                scopeOn(IoQualifier)
            )
        }

        single {
            MediaImageResolver(
                get()
            )
        }

        single {
            CollectionRepository(get())
        }

        single {
            // Thirteen arguments are resolved by type in order, then the ArtistLazyQualifier
            // provider, then a main scope and an IO scope. Reordering the constructor parameters
            // needs the same reordering here.
            ArtistRepository(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(ArtistLazyQualifier),
                scopeOn(MainQualifier),
                scopeOn(IoQualifier)
            )
        }

        single {
            ConfigEventBridge(
                preferences = get(),
                eventEmitter = get()
            )
        }

        // The handler interface resolves to the launcher singleton.
        single<CollectionHandler> { get<CollectionLauncher>() }

        // This definition and the next both register the type LazyKindProvider, each under its own
        // qualifier, and differ only in kind. Qualified lookups elsewhere in this module depend on
        // keeping the two registrations apart.
        single(WallpaperLazyQualifier) {
            // The lambda's receiver, the Koin Scope running this definition, is passed in as the
            // first argument.
            LazyKindProvider(
                this,
                8
            )
        }

        single(ArtistLazyQualifier) {
            // This kind 9 instance is the one ArtistRepository gets through ArtistLazyQualifier.
            LazyKindProvider(
                this,
                9
            )
        }

        // RewardAdStateIdle is used as a value with no constructor call, so every lookup returns
        // that same value.
        single { RewardAdStateIdle }

    }
