package app.modules

import account.AccountManager
import account.UserProfileSyncer
import ads.inline2.InlineAdConfigFactories
import ads.inline2.InlineAdFactoryChain
import android.graphics.Bitmap
import app.accountsync.AccountDataManagerDefault
import app.accountsync.ConfigProvider
import app.adapt.SuspendingStore
import app.ads.inline2.AdFactory
import app.ads.inline.AdInstanceFactory
import app.ads.inline2.AdItemFactory
import app.ads.inline.AdPlacementFactory
import app.ads.inline.AdRequestFactory
import app.ads.inline.AdServiceProvider
import app.ads.inline2.ConsentGatedAdFactory
import app.ads.inline.InlineAdFactory
import app.ads.inline2.InlineAdItemFactories
import app.ads.inline.AdLoader
import app.ads.loader.AdLoaderConfig
import app.ads.loader.AdLoaderFactory
import app.ads.loader.AdLoaderItemFactory
import app.ads.loader.AdLoaderProvider
import app.ads2.AdFactoryItem
import app.artwork.ArtworkLoader
import app.artwork.ArtworkSource
import app.artwork.ArtworkStore
import app.auth.AnalyticsTracker
import app.bucket.mapping.Kind
import app.catalog.CatalogItemFactory
import app.catalog.CollectionsRequest
import app.catalog.ScreenLifecycleObserver
import app.connectivity.ConnectivityMonitor
import app.connectivity.NetworkStateProvider
import app.connectivity.TimerProvider
import app.content.id.Id
import app.content.id.Identifiable
import app.definitions.ModuleSingleton
import app.di3.DefinitionFactory3
import app.di3.SingleDefinitionFactory2
import app.di3.SingleDefinitions
import app.flow9.DefaultPreferenceStore
import app.googleauth.EmptyStepHandler
import app.googleauth.StepHandler
import app.handlers.EventHandler
import app.helpers.CommonUtils2
import app.image.IconRes
import app.image.result.BitmapResult
import app.image.result.ImageResult
import app.lazy.LazyProvider
import app.logging.LogCollector
import app.measurement.MeasurementTracker
import app.media2.LogWriter
import app.media2.LoggerSink
import app.nav.Controller
import app.nav.NavigatorBackHandler
import app.navigation.NavViewModel
import app.providers.ServiceProvider
import app.qualifiers.Qualifiers
import app.render2.ProductState
import app.render2.ProtoWriter
import app.render2.ProtoWriterFactory
import dashboard.QueueManager
import app.render2.StateRegistry
import app.render2.ViewStateContent
import app.reward.error.ErrorResult
import app.rewardad.AbstractAdComponent
import app.rewardad.AdAvailability
import app.rewardad.AdComponentFactory
import app.rewardad.AdComponentRegistry
import app.ads.inline.EmptyImageProvider
import app.rewardad.NoOpAdComponent
import app.signin.SignInClient
import app.sizing.ImageSize
import app.users.UserRepository
import app.usersync.MeasurementSource
import app.util.Base64Decoder
import app.util.Dimension
import app.views.Root
import ads.ServiceFactory
import app.views.ViewBinder
import ads.inline.ViewFactory
import dashboard.DashboardQueue
import dashboard.DashboardViewModel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import messaging.CloudMessagingManager
import messaging.ScopeResolver
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Converters, serializer and Json builders and module definitions, selected by [kind].
 */
class ModuleLambda(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        // Read on every call, even for converter kinds that never use it; only the module branches
        // pass it into BeanDefinition.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        var result: Any? = null
        // Shared return value for branches that only act by side effect, such as descriptor
        // building, Json builder flags and module registration.
        val unit: Unit = Unit
        // Dispatch on kind: every branch casts p to the type that branch expects, so a caller
        // passing the wrong type for its kind gets a ClassCastException instead of a null or
        // default result.
        when (kind) {
            0 -> {
                val bitmap = p as Bitmap
                return BitmapResult(bitmap)
            }
            1 -> {
                val imageResult = p as ImageResult
                val success = imageResult as? ImageResult.Success
                // A non-Success result maps to null, because result is still null at this point;
                // only a Success contributes its value.
                return success?.value ?: result
            }
            2 -> {
                val error = p as ErrorResult
                // The error is wrapped as a Success, so callers of kind 2 see no failure case and
                // must inspect the wrapped value themselves.
                return ImageResult.Success(error)
            }
            3 -> {
                // Kind 3 never returns: a null argument raises NullPointerException with the
                // message "it", and any other value raises ClassCastException.
                if (p == null) {
                    throw NullPointerException("it")
                }
                throw ClassCastException()
            }
            4 -> {
                val s = p as String
                // Reverses the characters, for example "abc" becomes "cba"; an empty string comes
                // back empty.
                return StringBuilder(s).reverse().toString()
            }
            5 -> {
                val s = p as String
                val decoded = Base64Decoder.decode(s)
                if (decoded != null) {
                    result = decoded.toByteArray()
                }
                // When Base64Decoder.decode returns null, result is still null here and the !!
                // throws a NullPointerException, so malformed input never yields an empty array.
                return result!!
            }
            6 -> {
                val builder = p as ClassSerialDescriptorBuilder
                // Two elements are declared in this order, "type" then "data"; both are required
                // (the final argument is false) and carry no annotations.
                builder.element("type", Cj.r0_2.b, emptyList(), false)
                builder.element("data", Dj.z.serializer().descriptor, emptyList(), false)
                return unit
            }
            7 -> {
                val s = p as String
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the match is case-sensitive.
                return MeasurementSource.valueOf(s)
            }
            8 -> {
                val source = p as MeasurementSource
                // name round-trips with kind 7: valueOf(source.name) gives back the same constant.
                return source.name
            }
            9 -> {
                val s = p as String
                // Same rule as kind 7: the name must match a constant exactly or valueOf throws.
                return Kind.valueOf(s)
            }
            10 -> {
                val value = p as Kind
                return value.name
            }
            11 -> {
                val s = p as String
                // valueOf throws for an unknown name; kind 12 produces names this call accepts.
                return Id.valueOf(s)
            }
            12 -> {
                val id = p as Id
                return id.name
            }
            13 -> {
                val builder = p as JsonBuilder
                // Sets flag c on the builder and returns Unit; the effect depends on how the
                // builder later reads c.
                builder.c = true
                return unit
            }
            14 -> {
                val icon = p as IconRes
                // Returns the id held by the icon rather than the IconRes object itself.
                return icon.id
            }
            15 -> {
                (p as Float).javaClass
                val dimensionCompanion = Dimension.Companion
                return unit
            }
            16 -> {
                val builder = p as JsonBuilder
                // Sets flag p on the builder and returns Unit.
                builder.p = true
                return unit
            }
            // Nine kinds share one body, so changing this body changes every one of kinds 17
            // through 25 together.
            17, 18, 19, 20, 21, 22, 23, 24, 25 -> {
                val identifiable = p as Identifiable
                return identifiable.value()
            }
            26 -> {
                val module = p as Module
                val configProviderDefinition = ModuleSingleton(27)
                val configProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ConfigProvider::class, null, configProviderDefinition), module)
                // Every definition in this branch is bound under the root scope qualifier with no
                // extra qualifier, so each type has exactly one binding here.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configProviderEntry)
                }
                val accountManagerDefinition = ModuleSingleton(29)
                val accountManagerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AccountManager::class, null, accountManagerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(accountManagerEntry)
                }
                val userProfileSyncerDefinition = SingleDefinitions(0)
                val userProfileSyncerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, UserProfileSyncer::class, null, userProfileSyncerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(userProfileSyncerEntry)
                }
                val scopeResolverDefinition = SingleDefinitions(1)
                val scopeResolverEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ScopeResolver::class, null, scopeResolverDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(scopeResolverEntry)
                }
                val suspendingStoreDefinition = SingleDefinitions(2)
                val suspendingStoreEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, SuspendingStore::class, null, suspendingStoreDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(suspendingStoreEntry)
                }
                val stepHandlerDefinition = SingleDefinitions(3)
                val stepHandlerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, StepHandler::class, null, stepHandlerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(stepHandlerEntry)
                }
                val emptyStepHandlerDefinition = SingleDefinitions(4)
                val emptyStepHandlerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, EmptyStepHandler::class, null, emptyStepHandlerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(emptyStepHandlerEntry)
                }
                val artworkLoaderDefinition = ModuleSingleton(24)
                val artworkLoaderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ArtworkLoader::class, null, artworkLoaderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(artworkLoaderEntry)
                }
                val artworkStoreDefinition = ModuleSingleton(25)
                val artworkStoreEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ArtworkStore::class, null, artworkStoreDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(artworkStoreEntry)
                }
                val analyticsTrackerDefinition = ModuleSingleton(26)
                val analyticsTrackerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AnalyticsTracker::class, null, analyticsTrackerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(analyticsTrackerEntry)
                }
                val measurementTrackerDefinition = ModuleSingleton(28)
                val measurementTrackerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, MeasurementTracker::class, null, measurementTrackerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(measurementTrackerEntry)
                }
                return unit
            }
            27 -> {
                val module = p as Module
                val accountDataManagerDefinition = SingleDefinitions(5)
                val accountDataManagerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AccountDataManagerDefault::class, null, accountDataManagerDefinition), module)
                // The flag is read after the first registration and then reused; each registered
                // entry is queued for eager creation only when the module was built with
                // createdAtStart.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(accountDataManagerEntry)
                }
                val preferenceStoreDefinition = SingleDefinitions(6)
                val preferenceStoreEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, DefaultPreferenceStore::class, null, preferenceStoreDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(preferenceStoreEntry)
                }
                val cloudMessagingDefinition = SingleDefinitions(7)
                val cloudMessagingEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, CloudMessagingManager::class, null, cloudMessagingDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(cloudMessagingEntry)
                }
                val loggerSinkDefinition = SingleDefinitions(8)
                val loggerSinkEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LoggerSink::class, null, loggerSinkDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(loggerSinkEntry)
                }
                val logWriterDefinition = SingleDefinitions(9)
                val logWriterEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LogWriter::class, null, logWriterDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(logWriterEntry)
                }
                val signInClientDefinition = SingleDefinitions(10)
                val signInClientEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, SignInClient::class, null, signInClientDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(signInClientEntry)
                }
                val artworkSourceDefinition = SingleDefinitions(11)
                val artworkSourceEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ArtworkSource::class, null, artworkSourceDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(artworkSourceEntry)
                }
                val eventHandlerDefinition = SingleDefinitions(12)
                val eventHandlerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, EventHandler::class, null, eventHandlerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(eventHandlerEntry)
                }
                return unit
            }
            28 -> {
                val module = p as Module
                val connectivityMonitorDefinition = SingleDefinitions(23)
                val connectivityMonitorEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ConnectivityMonitor::class, null, connectivityMonitorDefinition), module)
                // Same pattern as the other module branches: register the mapping first, then add
                // the returned entry to eagerInstances when the module asks for eager creation.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(connectivityMonitorEntry)
                }
                val networkStateDefinition = SingleDefinitions(15)
                val networkStateEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, NetworkStateProvider::class, null, networkStateDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(networkStateEntry)
                }
                val timerProviderDefinition = SingleDefinitions(27)
                val timerProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, TimerProvider::class, null, timerProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(timerProviderEntry)
                }
                val lifecycleObserverDefinition = SingleDefinitionFactory2(9)
                val lifecycleObserverEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ScreenLifecycleObserver::class, null, lifecycleObserverDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(lifecycleObserverEntry)
                }
                val catalogItemFactoryDefinition = SingleDefinitionFactory2(14)
                val catalogItemFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, CatalogItemFactory::class, null, catalogItemFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(catalogItemFactoryEntry)
                }
                val serviceProviderDefinition = SingleDefinitionFactory2(16)
                val serviceProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ServiceProvider::class, null, serviceProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(serviceProviderEntry)
                }
                val adFactoryDefinition = SingleDefinitionFactory2(17)
                val adFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdFactory::class, null, adFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adFactoryEntry)
                }
                val consentGatedDefinition = SingleDefinitionFactory2(18)
                val consentGatedEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ConsentGatedAdFactory::class, null, consentGatedDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(consentGatedEntry)
                }
                val adPlacementDefinition = SingleDefinitionFactory2(19)
                val adPlacementEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdPlacementFactory::class, null, adPlacementDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adPlacementEntry)
                }
                val adInstanceDefinition = SingleDefinitionFactory2(20)
                val adInstanceEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdInstanceFactory::class, null, adInstanceDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adInstanceEntry)
                }
                val inlineAdFactoryDefinition = SingleDefinitionFactory2(4)
                val inlineAdFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, InlineAdFactory::class, null, inlineAdFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(inlineAdFactoryEntry)
                }
                val adLoaderFactoryDefinition = SingleDefinitionFactory2(15)
                val adLoaderFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdLoaderFactory::class, null, adLoaderFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderFactoryEntry)
                }
                val inlineAdConfigDefinition = SingleDefinitionFactory2(21)
                val inlineAdConfigEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, InlineAdConfigFactories::class, null, inlineAdConfigDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(inlineAdConfigEntry)
                }
                val adRequestFactoryDefinition = SingleDefinitionFactory2(22)
                val adRequestFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdRequestFactory::class, null, adRequestFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adRequestFactoryEntry)
                }
                val factoryChainDefinition = SingleDefinitionFactory2(23)
                val factoryChainEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, InlineAdFactoryChain::class, null, factoryChainDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(factoryChainEntry)
                }
                val viewFactoryDefinition = SingleDefinitionFactory2(24)
                val viewFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ViewFactory::class, null, viewFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(viewFactoryEntry)
                }
                val rootDefinition = SingleDefinitionFactory2(25)
                val rootEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, Root::class, null, rootDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(rootEntry)
                }
                val inlineAdItemsDefinition = SingleDefinitionFactory2(26)
                val inlineAdItemsEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, InlineAdItemFactories::class, null, inlineAdItemsDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(inlineAdItemsEntry)
                }
                val adItemFactoryDefinition = SingleDefinitions(13)
                val adItemFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdItemFactory::class, null, adItemFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adItemFactoryEntry)
                }
                val adLoaderItemDefinition = SingleDefinitions(14)
                val adLoaderItemEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdLoaderItemFactory::class, null, adLoaderItemDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderItemEntry)
                }
                val scopeProviderDefinition = SingleDefinitions(16)
                // LazyProvider is registered several times in this branch; the distinct qualifiers
                // are what keep these bindings apart, so two entries must never share a qualifier.
                val scopeProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.SCOPE_QUALIFIER, scopeProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(scopeProviderEntry)
                }
                val alphaProviderDefinition = SingleDefinitions(17)
                val alphaProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.ALPHA_QUALIFIER, alphaProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(alphaProviderEntry)
                }
                val betaProviderDefinition = SingleDefinitions(18)
                val betaProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.BETA_QUALIFIER, betaProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(betaProviderEntry)
                }
                val gammaProviderDefinition = SingleDefinitions(19)
                val gammaProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.GAMMA_QUALIFIER, gammaProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(gammaProviderEntry)
                }
                val deltaProviderDefinition = SingleDefinitions(20)
                val deltaProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.DELTA_QUALIFIER, deltaProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(deltaProviderEntry)
                }
                val epsilonProviderDefinition = SingleDefinitions(21)
                val epsilonProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.EPSILON_QUALIFIER, epsilonProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(epsilonProviderEntry)
                }
                val zetaProviderDefinition = SingleDefinitions(22)
                val zetaProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.ZETA_QUALIFIER, zetaProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(zetaProviderEntry)
                }
                val listDefinition = SingleDefinitions(24)
                // List is bound under its own qualifier, so resolving List without that qualifier
                // will not find this entry.
                val listEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, List::class, Qualifiers.LIST_QUALIFIER, listDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(listEntry)
                }
                val dashboardDefinition = SingleDefinitions(25)
                val dashboardEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, DashboardViewModel::class, null, dashboardDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(dashboardEntry)
                }
                val queueManagerDefinition = SingleDefinitions(26)
                val queueManagerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, QueueManager::class, null, queueManagerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(queueManagerEntry)
                }
                val adAvailabilityDefinition = SingleDefinitions(28)
                val adAvailabilityEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdAvailability::class, null, adAvailabilityDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adAvailabilityEntry)
                }
                val backHandlerDefinition = SingleDefinitions(29)
                val backHandlerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, NavigatorBackHandler::class, null, backHandlerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(backHandlerEntry)
                }
                val adComponentDefinition = SingleDefinitionFactory2(0)
                val adComponentEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AbstractAdComponent::class, null, adComponentDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adComponentEntry)
                }
                val controllerDefinition = SingleDefinitionFactory2(1)
                val controllerEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, Controller::class, null, controllerDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(controllerEntry)
                }
                val adComponentFactoryDefinition = SingleDefinitionFactory2(2)
                val adComponentFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdComponentFactory::class, null, adComponentFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adComponentFactoryEntry)
                }
                val emptyImageDefinition = SingleDefinitionFactory2(3)
                val emptyImageEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, EmptyImageProvider::class, null, emptyImageDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(emptyImageEntry)
                }
                val noOpComponentDefinition = SingleDefinitionFactory2(5)
                val noOpComponentEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, NoOpAdComponent::class, null, noOpComponentDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(noOpComponentEntry)
                }
                val componentRegistryDefinition = SingleDefinitionFactory2(6)
                val componentRegistryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdComponentRegistry::class, null, componentRegistryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(componentRegistryEntry)
                }
                val viewStateDefinition = SingleDefinitionFactory2(7)
                val viewStateEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ViewStateContent::class, null, viewStateDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(viewStateEntry)
                }
                val productStateDefinition = SingleDefinitionFactory2(8)
                val productStateEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ProductState::class, null, productStateDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(productStateEntry)
                }
                val protoWriterDefinition = SingleDefinitionFactory2(10)
                val protoWriterEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ProtoWriter::class, null, protoWriterDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(protoWriterEntry)
                }
                val protoWriterFactoryDefinition = SingleDefinitionFactory2(11)
                val protoWriterFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ProtoWriterFactory::class, null, protoWriterFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(protoWriterFactoryEntry)
                }
                val progressDefinition = SingleDefinitionFactory2(12)
                val progressEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ProgressViewModel::class, null, progressDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(progressEntry)
                }
                val dashboardQueueDefinition = SingleDefinitionFactory2(13)
                val dashboardQueueEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, DashboardQueue::class, null, dashboardQueueDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(dashboardQueueEntry)
                }
                return unit
            }
            else -> {
                // Any kind not listed above, including negative values and kinds above 28, lands
                // here and casts p to Module, so an unknown kind with a non-Module argument fails
                // with ClassCastException.
                val module = p as Module
                val userRepositoryDefinition = DefinitionFactory3(2)
                val userRepositoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, UserRepository::class, null, userRepositoryDefinition), module)
                // createdAtStart is read once and applied to every definition below, so all
                // entries of this module share one eager or lazy setting.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(userRepositoryEntry)
                }
                val collectionsRequestDefinition = DefinitionFactory3(7)
                val collectionsRequestEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, CollectionsRequest::class, null, collectionsRequestDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(collectionsRequestEntry)
                }
                val imageSizeDefinition = DefinitionFactory3(8)
                val imageSizeEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ImageSize::class, null, imageSizeDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(imageSizeEntry)
                }
                val serviceFactoryDefinition = DefinitionFactory3(9)
                val serviceFactoryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ServiceFactory::class, null, serviceFactoryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactoryEntry)
                }
                val adLoaderConfigDefinition = DefinitionFactory3(10)
                val adLoaderConfigEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdLoaderConfig::class, null, adLoaderConfigDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderConfigEntry)
                }
                val viewBinderDefinition = SingleDefinitionFactory2(27)
                val viewBinderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, ViewBinder::class, null, viewBinderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(viewBinderEntry)
                }
                val navViewModelDefinition = SingleDefinitionFactory2(28)
                val navViewModelEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, NavViewModel::class, null, navViewModelDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(navViewModelEntry)
                }
                val adServiceProviderDefinition = SingleDefinitionFactory2(29)
                val adServiceProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdServiceProvider::class, null, adServiceProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adServiceProviderEntry)
                }
                val adLoaderProviderDefinition = DefinitionFactory3(0)
                val adLoaderProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdLoaderProvider::class, null, adLoaderProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderProviderEntry)
                }
                val adLoaderDefinition = DefinitionFactory3(1)
                val adLoaderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdLoader::class, null, adLoaderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderEntry)
                }
                val adFactoryItemDefinition = DefinitionFactory3(3)
                val adFactoryItemEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, AdFactoryItem::class, null, adFactoryItemDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(adFactoryItemEntry)
                }
                val etaProviderDefinition = DefinitionFactory3(4)
                // A further LazyProvider binding with its own qualifier, which must differ from
                // every qualifier used for LazyProvider in kind 28.
                val etaProviderEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LazyProvider::class, Qualifiers.ETA_QUALIFIER, etaProviderDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(etaProviderEntry)
                }
                val logCollectorDefinition = DefinitionFactory3(5)
                val logCollectorEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, LogCollector::class, null, logCollectorDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(logCollectorEntry)
                }
                val stateRegistryDefinition = DefinitionFactory3(6)
                val stateRegistryEntry = CommonUtils2.registerMapping(BeanDefinition(rootQualifier, StateRegistry::class, null, stateRegistryDefinition), module)
                if (createdAtStart) {
                    module.eagerInstances.add(stateRegistryEntry)
                }
                return unit
            }
        }
    }
}
