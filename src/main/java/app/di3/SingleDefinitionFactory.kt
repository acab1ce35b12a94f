/*
 * Turns an integer index into one dependency instance for Koin: each call looks up the constructor
 * arguments in the given scope by class and, where needed, a Qualifiers entry, then builds the
 * object. Branches feed one another. Branch 21's downloader needs branch 20's formatter, and
 * branch 26 returns branch 27's Session as a ContentRepository. So resolving one index can set off
 * a chain of other definitions.
 */
package app.di3

import io.ktor.serialization.kotlinx.json.json

// Builds the single-scoped dependency selected by [index].
class SingleDefinitionFactory(val index: Int) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any? {
    /**
     * The index is fixed when the factory is built. Indexes 0 through 28 each have a branch, and
     * every other value, negative or too large, falls to the else branch and builds a
     * SessionRegistry.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any? = when (index) {
            0 -> app.feature.ProfileUseCase(scope.get(null, app.feed.mapping.StreamSource::class, null), scope.get(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.defaultDispatcher))
            // CoroutineScope(dispatcher) adds its own Job when the context has none, so each
            // instance built this way gets a fresh scope that shares only the dispatcher.
            1 -> app.accountsync.AccountDataRepositoryCombined(scope.get(null, app.accountsync.FlagChecker::class, null), scope.get(null, app.accountsync.FilterSync::class, null), scope.get(null, app.flow9.DefaultPreferenceStore::class, null), kotlinx.coroutines.CoroutineScope(scope.get<kotlinx.coroutines.CoroutineDispatcher>(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.defaultDispatcher)))
            2 -> app.feature.BackoffTimer(scope.get(null, app.feature.FeatureSource::class, null), scope.get(null, app.provider.LazyProvider::class, app.di.Qualifiers.lazyProvider), scope.get(null, app.wallpaper6.TokenStore::class, null), scope.get(null, app.rewardad.video.CacheStore::class, null), scope.get(null, app.events.EventBus::class, null))
            // Mixes both dispatchers: the scope runs on the default dispatcher, while the io
            // dispatcher is passed separately.
            3 -> app.flow11.StateFlowHolder(scope.get(null, app.accountsync.Repository::class, null), kotlinx.coroutines.CoroutineScope(scope.get<kotlinx.coroutines.CoroutineDispatcher>(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.defaultDispatcher)), scope.get(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.ioDispatcher))
            4 -> run {
    // The AccountManager is resolved only so that its definition is created before the client. The
    // returned value is dropped, and run yields the HttpClient.
    scope.get<app.pkginfo.AccountManager>(null, app.pkginfo.AccountManager::class, null)
    // The ktor client on the OkHttp engine (it closes its engine when it is closed), with JSON
    // content negotiation; what the second installed plugin and its setup block were is not told.
    io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp) {
        // json() with no arguments uses the default kotlinx Json configuration.
        install(io.ktor.client.plugins.contentnegotiation.ContentNegotiation) { json() }
        // Sends every request to the machine named by the telmeto.services.url property, when set.
        install(network.ServiceHost)
    }
}
            // Unlike the other branches, this passes the scope itself plus a fixed number instead
            // of resolved dependencies. Branches 5 and 6 differ only in that number.
            5 -> LazyKindProvider(scope, 3)
            6 -> LazyKindProvider(scope, 4)
            // Resolves the DownloadRepository definition (branch 9 builds one) and returns it
            // typed as ShareTarget, so this branch constructs no second repository.
            7 -> scope.get<app.download4.ShareTarget>(null, app.download4.DownloadRepository::class, null)
            8 -> app.artists.ArtistsCatalog(scope.get(null, app.artists.TrackedState::class, null), scope.get(null, app.resolution.DisplayOptions::class, null))
            // Wraps the default dispatcher in async.TaskScope rather than in the kotlinx
            // CoroutineScope that the other branches use.
            9 -> app.download4.DownloadRepository(scope.get(null, wallpaper.download.ResourceProvider::class, null), scope.get(null, app.artist.WallpaperViewStateMapper::class, null), scope.get(null, app.artist.Config::class, null), async.TaskScope(scope.get(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.defaultDispatcher)))
            // Needs the ViewModelState that branch 11 builds, which in turn needs branch 12's
            // ContentMapper.
            10 -> app.feed.mapping.StreamSourceImpl(scope.get(null, app.feed.mapping.ViewModelState::class, null), scope.get(null, mediaimage.NotificationService::class, null), scope.get(null, app.flow3.EventBus::class, null))
            // app.flow.session.SessionState is a different type from the
            // app.remote.session.SessionState built in branch 28. Session in branch 27 takes both.
            11 -> app.feed.mapping.ViewModelState(scope.get(null, network.DatabaseHelper::class, null), scope.get(null, app.feed.mapping.ContentMapper::class, null), scope.get(null, app.flow.session.ChannelHolder::class, null), scope.get(null, app.flow.session.SessionState::class, null), scope.get(null, sync.SyncEngine::class, null), kotlinx.coroutines.CoroutineScope(scope.get<kotlinx.coroutines.CoroutineDispatcher>(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.ioDispatcher)))
            // An empty anonymous object: this compiles only while every ContentMapper member has a
            // default body.
            12 -> object : app.feed.mapping.ContentMapper {}
            // Returns whatever the AccountDataRepositoryCombined definition yields (branch 1
            // builds one), typed as ExtendedRepository.
            13 -> scope.get<app.accountsync.ExtendedRepository>(null, app.accountsync.AccountDataRepositoryCombined::class, null)
            14 -> network.DatabaseMigrator(scope.get(null, network.DatabaseSchema::class, null))
            // Takes the HttpClient that branch 4 builds and the ContentRepository, which branch 26
            // maps to Session.
            15 -> network.NetworkContentRepository(scope.get(null, app.remote.session.ContentRepository::class, null), scope.get(null, io.ktor.client.HttpClient::class, null))
            16 -> network.DatabaseSchema(scope.get(null, app.remote.session.ContentRepository::class, null), scope.get(null, app.remote.EndpointRepository::class, null), scope.get(null, source.PreferencesRepository::class, null))
            17 -> run {
    // Resolved and discarded, so the settings backend under settingsQualifier exists before
    // MediaMapInitializer is constructed with no arguments.
    scope.get<app.settings6.SettingsBackend>(null, app.settings6.SettingsBackend::class, app.di.Qualifiers.settingsQualifier)
    mediaimage.MediaMapInitializer()
}
            // Chain: the downloader comes from branch 21, whose formatter comes from branch 20,
            // which needs the ContentRepository from branch 26.
            18 -> app.download2.NotificationChannels(scope.get(null, app.download2.NetworkContentDownloader::class, null))
            19 -> app.artists.TrackedState(scope.get(null, app.tracking.TrackingStore::class, null), scope.get(null, app.accountsync.Repository::class, null), scope.get(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.defaultDispatcher))
            20 -> app.download2.NotificationFormatter(scope.get(null, app.remote.session.ContentRepository::class, null))
            21 -> app.download2.NetworkContentDownloader(scope.get(null, app.download2.NotificationFormatter::class, null), scope.get(null, app.remote.EndpointRepository::class, null), scope.get(null, source.PreferencesRepository::class, null))
            22 -> app.bucket.flow.ConnectivityWidgetUpdater(scope.get(null, app.flow.session.ConnectivityMonitor::class, null), scope.get(null, app.screen.ScreenPresenter::class, null), scope.get(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.defaultDispatcher))
            // Built with no dependencies from the scope.
            23 -> billing.StorePurchases()
            24 -> app.billing.sku.LoaderConfig(scope.get(null, app.license2.LicenseRepository::class, null), kotlinx.coroutines.CoroutineScope(scope.get<kotlinx.coroutines.CoroutineDispatcher>(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.defaultDispatcher)))
            25 -> app.accountsync.FilterSync(scope.get(null, app.accountsync.FlagChecker::class, null), scope.get(null, app.settings4.DeviceInfo::class, null), kotlinx.coroutines.CoroutineScope(scope.get<kotlinx.coroutines.CoroutineDispatcher>(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.ioDispatcher)))
            // Returns the Session definition's instance, typed as ContentRepository. Branches 15,
            // 16 and 20 depend on this mapping.
            26 -> scope.get<app.remote.session.ContentRepository>(null, app.remote.session.Session::class, null)
            // Session gets its own io-dispatcher scope. Its SessionState and SessionRegistry come
            // from branch 28 and the else branch.
            27 -> app.remote.session.Session(scope.get(null, app.remote.session.SessionState::class, null), scope.get(null, app.remote.session.SessionRegistry::class, null), scope.get(null, app.flow.session.ChannelHolder::class, null), scope.get(null, app.flow.session.SessionState::class, null), scope.get(null, sync.SyncEngine::class, null), kotlinx.coroutines.CoroutineScope(scope.get<kotlinx.coroutines.CoroutineDispatcher>(null, kotlinx.coroutines.CoroutineDispatcher::class, app.di.Qualifiers.ioDispatcher)))
            28 -> app.remote.session.SessionState(scope.get(null, action.image.bucket.StateFlows::class, null))
            else -> app.remote.session.SessionRegistry(scope.get(null, app.remote.ConfigReader::class, null), scope.get(null, app.remote.EndpointRepository::class, null), scope.get(null, source.PreferencesRepository::class, null))
        }
}
