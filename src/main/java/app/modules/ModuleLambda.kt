/*
 * Acts as one Function1 whose behaviour is picked by the integer kind fixed at construction. Most
 * kinds from 0 to 25 convert or configure their argument, covering image results, strings, Base64,
 * enum names, ids and kotlinx.serialization builders. Kinds 26, 27, 28 and every other value treat
 * the argument as a Koin Module and fill it with singleton bindings. Each branch casts p to the
 * type it expects, so a mismatched argument fails at that cast. The file-level opt-in and
 * suppressions let the module branches reach Koin's internal _createdAtStart flag and
 * eagerInstances collection.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import app.ads.inline2.RewardAdHolder
import app.ads.inline2.NoOpRewardListener
import app.settings7.SettingsStore
import jobs.WorkRunner
import app.ads.inline2.ConsentGatedAdFactory
import app.ads.inline.InlineAdFactory
import app.ads.inline2.InlineAdItemFactories
import app.ads.inline.AdLoader
import app.ads.inline.InlineAdFactory as AdLoaderConfig
import app.ads.loader.AdLoaderFactory
import app.ads.loader.AdLoaderItemFactory
import app.ads.inline.ImageProvider as AdLoaderProvider
import app.ads2.AdFactoryItem
import app.artwork.ArtworkLoader
import app.artwork.ArtworkSource
import app.artwork.ArtworkStore
import app.auth.AnalyticsTracker
import kotlin.reflect.KParameter.Kind
import app.catalog.CatalogItemFactory
import app.catalog.CollectionsRequest
import app.catalog.ScreenLifecycleObserver
import condition.ConnectivityMonitor
import app.connectivity.NetworkStateProvider
import condition.TimerProvider
import app.content.id.Id
import app.content.id.Id as Identifiable
import app.content.id.IdParser
import app.definitions.ModuleSingleton
import app.di3.DefinitionFactory3
import app.di3.SingleDefinitionFactory2
import app.di3.SingleDefinitions
import app.flow9.DefaultPreferenceStore
import app.googleauth.EmptyStepHandler
import app.googleauth.StepHandler
import app.handlers.EventHandler
import org.koin.core.definition.Definition
import app.image.IconRes
import app.image.result.BitmapResult
import app.image.result.ImageResult
import app.image.result.SuccessResult
import app.provider.LazyProvider
import app.logging.LogCollector
import app.measurement.MeasurementTracker
import app.media2.LogWriter
import app.media2.LoggerSink
import app.nav.Controller
import app.nav.NavigatorBackHandler
import mainui.NavViewModel
import app.providers.ServiceProvider
import app.qualifiers.Qualifiers
import app.flow2.ProductState
import app.render2.ProtoWriter
import app.render2.ProtoWriterFactory
import dashboard.QueueManager
import app.render2.StateRegistry
import app.render2.ViewStateContent
import app.image.result.ErrorResult
import app.rewardad.AbstractAdComponent
import app.rewardad.AdAvailability
import app.rewardad.AdComponentFactory
import app.rewardad.AdComponentRegistry
import app.ads.inline.EmptyImageProvider
import app.rewardad.NoOpAdComponent
import app.signin.SignInClient
import app.image.ImageSize
import app.registry.ActivityRegistry as UserRepository
import com.google.firebase.analytics.FirebaseAnalytics
import okio.ByteString.Companion.decodeBase64
import androidx.compose.ui.unit.Dp as Dimension
import app.views.Root
import ads.inline.AdLoader as ServiceFactory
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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import dashboard.ProgressViewModel

/**
 * Converters, serializer and Json builders and module definitions, selected by [kind].
 */
class ModuleLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Returns the converted value for converter kinds and Unit for builder and module kinds.
     * Nothing is kept between calls, so the result depends only on kind and p. A p of the wrong
     * type throws ClassCastException at the branch's first cast, and a null p makes a non-null
     * cast throw NullPointerException.
     */
    override fun invoke(p: Any?): Any? {
        // Read on every call, even for converter kinds that never use it; the module branches
        // register through Koin's single, which puts each definition under this root scope.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Starts as null and serves as the fallback value: kind 1 returns it when the image result
        // is not a success, and kind 5 sets it only when decoding succeeds.
        var result: Any? = null
        // Shared Unit value returned by the builder and module branches, which run for their side
        // effects; the Function1 signature still needs a result.
        val unit: Unit = Unit
        // Dispatch is by exact kind value, and kinds 17 through 25 share one branch. The else
        // branch catches 29 and every other unlisted integer, negative ones included, so any
        // unknown kind is handled as a module branch and needs a Module argument.
        when (kind) {
            0 -> {
                // Kind 0 turns a Bitmap into a BitmapResult by passing it to that type's
                // constructor.
                val bitmap = p as Bitmap
                return BitmapResult(bitmap)
            }
            1 -> {
                val imageResult = p as ImageResult
                // The safe cast turns any other ImageResult into null instead of throwing. For
                // example, an ErrorResult input reaches the elvis with success null and returns
                // result, which is still null here. A SuccessResult whose imageModel is null also
                // ends in null.
                val success = imageResult as? SuccessResult
                return success?.imageModel ?: result
            }
            2 -> {
                // Kind 2 only checks the type: an ErrorResult comes back as the same object, and
                // any other non-null value throws ClassCastException.
                val error = p as ErrorResult
                return error
            }
            3 -> {
                if (p == null) {
                    throw NullPointerException("it")
                }
                throw ClassCastException()
            }
            4 -> {
                // StringBuilder.reverse keeps surrogate pairs together while reversing. For
                // example, "abc" becomes "cba", and an empty string stays empty.
                val s = p as String
                return StringBuilder(s).reverse().toString()
            }
            5 -> {
                val s = p as String
                // okio's decodeBase64 returns a ByteString, or null when the text is not valid
                // Base64. toByteArray then copies the bytes into a new array, so changing the
                // returned array does not touch the ByteString.
                val decoded = s.decodeBase64()
                if (decoded != null) {
                    result = decoded.toByteArray()
                }
                // When decodeBase64 returns null, result is still null here and the !!
                // throws a NullPointerException, so malformed input never yields an empty array.
                return result!!
            }
            6 -> {
                val builder = p as ClassSerialDescriptorBuilder
                // Declares the element at index 0 as "type", a String, and the element at index 1
                // as "data", a JsonObject. The call order fixes these indices, so a serializer
                // built on this descriptor must encode and decode by them, and reordering the
                // calls would swap them. Both elements get no annotations and isOptional false.
                builder.element("type", String.serializer().descriptor, emptyList(), false)
                builder.element("data", JsonObject.serializer().descriptor, emptyList(), false)
                return unit
            }
            7 -> {
                val s = p as String
                // Looks up the enum by exact constant name, which is case-sensitive: "AD_STORAGE"
                // yields ConsentType.AD_STORAGE, while "ad_storage" or an unknown name throws
                // IllegalArgumentException. Kind 8 maps the other way, so any name it returns
                // parses back here.
                return FirebaseAnalytics.ConsentType.valueOf(s)
            }
            8 -> {
                val source = p as FirebaseAnalytics.ConsentType
                // name is the declared constant name, not a toString form, which keeps it a valid
                // input for kind 7.
                return source.name
            }
            9 -> {
                val s = p as String
                // Kinds 9 and 10 use the same pattern as 7 and 8 for KParameter.Kind. "VALUE" maps
                // to Kind.VALUE, and a name that is not a constant of that enum throws
                // IllegalArgumentException.
                return Kind.valueOf(s)
            }
            10 -> {
                val value = p as Kind
                // Returns the constant name, the exact text that kind 9 accepts.
                return value.name
            }
            11 -> {
                val s = p as String
                // IdParser decides what input it accepts and what it does with text it cannot
                // parse; this branch adds no check of its own.
                return IdParser.parse(s)
            }
            12 -> {
                val id = p as Id
                // Produces the key through Id.toKey; kinds 17 to 25 reach the same call through
                // the Identifiable alias.
                return id.toKey()
            }
            13 -> {
                // JsonBuilder is the receiver of a Json { } block. With ignoreUnknownKeys set, the
                // resulting Json skips input properties the target class does not declare instead
                // of throwing a SerializationException.
                val builder = p as JsonBuilder
                // Sets ignoreUnknownKeys on the builder and returns Unit.
                builder.ignoreUnknownKeys = true
                return unit
            }
            14 -> {
                val icon = p as IconRes
                // Returns the icon's id property unchanged.
                return icon.id
            }
            15 -> {
                (p as Float).javaClass
                val dimensionCompanion = Dimension.Companion
                return unit
            }
            16 -> {
                // With allowStructuredMapKeys set, the resulting Json can encode maps whose keys
                // are objects or lists. It writes such a map as a JSON array of alternating keys
                // and values instead of failing.
                val builder = p as JsonBuilder
                // Sets allowStructuredMapKeys on the builder and returns Unit.
                builder.allowStructuredMapKeys = true
                return unit
            }
            17, 18, 19, 20, 21, 22, 23, 24, 25 -> {
                // Identifiable is Id imported under a second name, so kinds 17 to 25 each produce
                // exactly what kind 12 produces for the same id.
                val identifiable = p as Identifiable
                return identifiable.toKey()
            }
            26 -> {
                // The argument must be the Module being declared. A non-Module value throws
                // ClassCastException before any binding is registered, while a failure partway
                // through leaves the earlier bindings in the module.
                val module = p as Module
                // The definition object is passed to single as the creation lambda. The cast to
                // Definition<ConfigProvider> decides which type Koin keys this binding under.
                val configProviderDefinition = ModuleSingleton(27)
                // single returns a KoinDefinition whose factory is the SingleInstanceFactory Koin
                // built for the binding; the cast exposes that type so it can go into
                // eagerInstances. The binding has no qualifier, so another unqualified
                // ConfigProvider binding loaded alongside it would fall under Koin's override
                // rules.
                val configProviderEntry = module.single(definition = configProviderDefinition as Definition<ConfigProvider>).factory as SingleInstanceFactory<*>
                // Module-wide flag set by module(createdAtStart = true). single does not change
                // it, so reading it once after the first registration gives the same answer for
                // every binding in the branch.
                val createdAtStart = module._createdAtStart
                // With the flag off nothing is queued, and every singleton in the module is
                // created only on first request.
                if (createdAtStart) {
                    // Koin instantiates every factory in eagerInstances when the module is loaded,
                    // so with the flag set this singleton is built at startup instead of on first
                    // get. Leaving this step out would keep it lazy even in an eager module.
                    module.eagerInstances.add(configProviderEntry)
                }
                // Each later block repeats the same register-then-maybe-queue sequence for one
                // type; only the definition object and the cast type change.
                val accountManagerDefinition = ModuleSingleton(29)
                val accountManagerEntry = module.single(definition = accountManagerDefinition as Definition<AccountManager>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(accountManagerEntry)
                }
                // SingleDefinitions objects, built with their own integers, supply the creation
                // lambdas for these bindings; these integers are not kinds of this class.
                val userProfileSyncerDefinition = SingleDefinitions(0)
                val userProfileSyncerEntry = module.single(definition = userProfileSyncerDefinition as Definition<UserProfileSyncer>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(userProfileSyncerEntry)
                }
                val scopeResolverDefinition = SingleDefinitions(1)
                val scopeResolverEntry = module.single(definition = scopeResolverDefinition as Definition<ScopeResolver>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(scopeResolverEntry)
                }
                val suspendingStoreDefinition = SingleDefinitions(2)
                val suspendingStoreEntry = module.single(definition = suspendingStoreDefinition as Definition<SuspendingStore>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(suspendingStoreEntry)
                }
                val stepHandlerDefinition = SingleDefinitions(3)
                val stepHandlerEntry = module.single(definition = stepHandlerDefinition as Definition<StepHandler>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(stepHandlerEntry)
                }
                val emptyStepHandlerDefinition = SingleDefinitions(4)
                val emptyStepHandlerEntry = module.single(definition = emptyStepHandlerDefinition as Definition<EmptyStepHandler>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(emptyStepHandlerEntry)
                }
                // Definitions from different holder classes are mixed within one branch. The cast
                // type, and the qualifier where one is given, are what Koin stores each binding
                // under.
                val artworkLoaderDefinition = ModuleSingleton(24)
                val artworkLoaderEntry = module.single(definition = artworkLoaderDefinition as Definition<ArtworkLoader>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(artworkLoaderEntry)
                }
                val artworkStoreDefinition = ModuleSingleton(25)
                val artworkStoreEntry = module.single(definition = artworkStoreDefinition as Definition<ArtworkStore>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(artworkStoreEntry)
                }
                val analyticsTrackerDefinition = ModuleSingleton(26)
                val analyticsTrackerEntry = module.single(definition = analyticsTrackerDefinition as Definition<AnalyticsTracker>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(analyticsTrackerEntry)
                }
                val measurementTrackerDefinition = ModuleSingleton(28)
                val measurementTrackerEntry = module.single(definition = measurementTrackerDefinition as Definition<MeasurementTracker>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(measurementTrackerEntry)
                }
                // Returns Unit after the 11 bindings of this branch are registered. No bound
                // instance is created during this call; eager ones are built only when Koin loads
                // the module.
                return unit
            }
            27 -> {
                // Kind 27 fills another module with 8 bindings, all supplied by SingleDefinitions,
                // using the same per-binding sequence.
                val module = p as Module
                val accountDataManagerDefinition = SingleDefinitions(5)
                val accountDataManagerEntry = module.single(definition = accountDataManagerDefinition as Definition<AccountDataManagerDefault>).factory as SingleInstanceFactory<*>
                // This flag belongs to the module passed in, so the module built by this branch
                // can be eager while the one from kind 26 is not, or the reverse.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(accountDataManagerEntry)
                }
                val preferenceStoreDefinition = SingleDefinitions(6)
                val preferenceStoreEntry = module.single(definition = preferenceStoreDefinition as Definition<DefaultPreferenceStore>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(preferenceStoreEntry)
                }
                val cloudMessagingDefinition = SingleDefinitions(7)
                val cloudMessagingEntry = module.single(definition = cloudMessagingDefinition as Definition<CloudMessagingManager>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(cloudMessagingEntry)
                }
                val loggerSinkDefinition = SingleDefinitions(8)
                val loggerSinkEntry = module.single(definition = loggerSinkDefinition as Definition<LoggerSink>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(loggerSinkEntry)
                }
                val logWriterDefinition = SingleDefinitions(9)
                val logWriterEntry = module.single(definition = logWriterDefinition as Definition<LogWriter>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(logWriterEntry)
                }
                val signInClientDefinition = SingleDefinitions(10)
                val signInClientEntry = module.single(definition = signInClientDefinition as Definition<SignInClient>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(signInClientEntry)
                }
                val artworkSourceDefinition = SingleDefinitions(11)
                val artworkSourceEntry = module.single(definition = artworkSourceDefinition as Definition<ArtworkSource>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(artworkSourceEntry)
                }
                val eventHandlerDefinition = SingleDefinitions(12)
                val eventHandlerEntry = module.single(definition = eventHandlerDefinition as Definition<EventHandler>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(eventHandlerEntry)
                }
                return unit
            }
            28 -> {
                // Kind 28 fills the largest module: plain bindings, a group of LazyProvider
                // bindings told apart only by qualifiers, a qualified List, and dashboard,
                // navigation, ad and rendering types.
                val module = p as Module
                val connectivityMonitorDefinition = SingleDefinitions(23)
                val connectivityMonitorEntry = module.single(definition = connectivityMonitorDefinition as Definition<ConnectivityMonitor>).factory as SingleInstanceFactory<*>
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(connectivityMonitorEntry)
                }
                val networkStateDefinition = SingleDefinitions(15)
                val networkStateEntry = module.single(definition = networkStateDefinition as Definition<NetworkStateProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(networkStateEntry)
                }
                val timerProviderDefinition = SingleDefinitions(27)
                val timerProviderEntry = module.single(definition = timerProviderDefinition as Definition<TimerProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(timerProviderEntry)
                }
                // SingleDefinitionFactory2 supplies many of the definitions from here on,
                // interleaved with SingleDefinitions blocks. The class that supplies a definition
                // has no effect on how it is registered.
                val lifecycleObserverDefinition = SingleDefinitionFactory2(9)
                val lifecycleObserverEntry = module.single(definition = lifecycleObserverDefinition as Definition<ScreenLifecycleObserver>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(lifecycleObserverEntry)
                }
                val catalogItemFactoryDefinition = SingleDefinitionFactory2(14)
                val catalogItemFactoryEntry = module.single(definition = catalogItemFactoryDefinition as Definition<CatalogItemFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(catalogItemFactoryEntry)
                }
                val serviceProviderDefinition = SingleDefinitionFactory2(16)
                val serviceProviderEntry = module.single(definition = serviceProviderDefinition as Definition<ServiceProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(serviceProviderEntry)
                }
                val adFactoryDefinition = SingleDefinitionFactory2(17)
                // The cast, not the local name, picks the binding type, so this entry is
                // registered and requested as SettingsStore. The same holds for the
                // RewardAdHolder, NoOpRewardListener and WorkRunner blocks below.
                val adFactoryEntry = module.single(definition = adFactoryDefinition as Definition<SettingsStore>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adFactoryEntry)
                }
                val consentGatedDefinition = SingleDefinitionFactory2(18)
                val consentGatedEntry = module.single(definition = consentGatedDefinition as Definition<RewardAdHolder>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(consentGatedEntry)
                }
                val adPlacementDefinition = SingleDefinitionFactory2(19)
                val adPlacementEntry = module.single(definition = adPlacementDefinition as Definition<AdPlacementFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adPlacementEntry)
                }
                val adInstanceDefinition = SingleDefinitionFactory2(20)
                val adInstanceEntry = module.single(definition = adInstanceDefinition as Definition<AdInstanceFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adInstanceEntry)
                }
                val inlineAdFactoryDefinition = SingleDefinitionFactory2(4)
                val inlineAdFactoryEntry = module.single(definition = inlineAdFactoryDefinition as Definition<NoOpRewardListener>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(inlineAdFactoryEntry)
                }
                val adLoaderFactoryDefinition = SingleDefinitionFactory2(15)
                val adLoaderFactoryEntry = module.single(definition = adLoaderFactoryDefinition as Definition<AdLoaderFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderFactoryEntry)
                }
                val inlineAdConfigDefinition = SingleDefinitionFactory2(21)
                val inlineAdConfigEntry = module.single(definition = inlineAdConfigDefinition as Definition<InlineAdConfigFactories>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(inlineAdConfigEntry)
                }
                val adRequestFactoryDefinition = SingleDefinitionFactory2(22)
                val adRequestFactoryEntry = module.single(definition = adRequestFactoryDefinition as Definition<AdRequestFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adRequestFactoryEntry)
                }
                val factoryChainDefinition = SingleDefinitionFactory2(23)
                val factoryChainEntry = module.single(definition = factoryChainDefinition as Definition<InlineAdFactoryChain>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(factoryChainEntry)
                }
                val viewFactoryDefinition = SingleDefinitionFactory2(24)
                val viewFactoryEntry = module.single(definition = viewFactoryDefinition as Definition<ViewFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(viewFactoryEntry)
                }
                val rootDefinition = SingleDefinitionFactory2(25)
                val rootEntry = module.single(definition = rootDefinition as Definition<Root>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(rootEntry)
                }
                val inlineAdItemsDefinition = SingleDefinitionFactory2(26)
                val inlineAdItemsEntry = module.single(definition = inlineAdItemsDefinition as Definition<InlineAdItemFactories>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(inlineAdItemsEntry)
                }
                // From here the branch uses SingleDefinitions again for the qualified providers
                // and several plain types.
                val adItemFactoryDefinition = SingleDefinitions(13)
                val adItemFactoryEntry = module.single(definition = adItemFactoryDefinition as Definition<WorkRunner>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adItemFactoryEntry)
                }
                val adLoaderItemDefinition = SingleDefinitions(14)
                val adLoaderItemEntry = module.single(definition = adLoaderItemDefinition as Definition<AdLoaderItemFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderItemEntry)
                }
                val scopeProviderDefinition = SingleDefinitions(16)
                // These LazyProvider bindings share one type, so the qualifier is what keeps them
                // apart. A caller must ask with the same qualifier, such as
                // get<LazyProvider>(Qualifiers.ALPHA_QUALIFIER), and an unqualified request
                // matches none of them. Reusing a qualifier for a second LazyProvider would put
                // both under one key.
                val scopeProviderEntry = module.single(Qualifiers.SCOPE_QUALIFIER, definition = scopeProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(scopeProviderEntry)
                }
                val alphaProviderDefinition = SingleDefinitions(17)
                val alphaProviderEntry = module.single(Qualifiers.ALPHA_QUALIFIER, definition = alphaProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(alphaProviderEntry)
                }
                val betaProviderDefinition = SingleDefinitions(18)
                val betaProviderEntry = module.single(Qualifiers.BETA_QUALIFIER, definition = betaProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(betaProviderEntry)
                }
                val gammaProviderDefinition = SingleDefinitions(19)
                val gammaProviderEntry = module.single(Qualifiers.GAMMA_QUALIFIER, definition = gammaProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(gammaProviderEntry)
                }
                val deltaProviderDefinition = SingleDefinitions(20)
                val deltaProviderEntry = module.single(Qualifiers.DELTA_QUALIFIER, definition = deltaProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(deltaProviderEntry)
                }
                val epsilonProviderDefinition = SingleDefinitions(21)
                val epsilonProviderEntry = module.single(Qualifiers.EPSILON_QUALIFIER, definition = epsilonProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(epsilonProviderEntry)
                }
                val zetaProviderDefinition = SingleDefinitions(22)
                val zetaProviderEntry = module.single(Qualifiers.ZETA_QUALIFIER, definition = zetaProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(zetaProviderEntry)
                }
                val listDefinition = SingleDefinitions(24)
                // Generic arguments are erased, so Koin keys this binding by List alone.
                // LIST_QUALIFIER is what separates it from any other List binding, and get must
                // pass it.
                val listEntry = module.single(Qualifiers.LIST_QUALIFIER, definition = listDefinition as Definition<List<*>>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(listEntry)
                }
                val dashboardDefinition = SingleDefinitions(25)
                // Registered with single, so one DashboardViewModel is shared for the whole Koin
                // application lifetime rather than created per screen or per ViewModel store.
                val dashboardEntry = module.single(definition = dashboardDefinition as Definition<DashboardViewModel>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(dashboardEntry)
                }
                val queueManagerDefinition = SingleDefinitions(26)
                val queueManagerEntry = module.single(definition = queueManagerDefinition as Definition<QueueManager>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(queueManagerEntry)
                }
                val adAvailabilityDefinition = SingleDefinitions(28)
                val adAvailabilityEntry = module.single(definition = adAvailabilityDefinition as Definition<AdAvailability>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adAvailabilityEntry)
                }
                val backHandlerDefinition = SingleDefinitions(29)
                val backHandlerEntry = module.single(definition = backHandlerDefinition as Definition<NavigatorBackHandler>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(backHandlerEntry)
                }
                // single indexes only the cast type, so AbstractAdComponent and NoOpAdComponent
                // are separate keys, and a request for one never returns the other's binding.
                val adComponentDefinition = SingleDefinitionFactory2(0)
                val adComponentEntry = module.single(definition = adComponentDefinition as Definition<AbstractAdComponent>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adComponentEntry)
                }
                val controllerDefinition = SingleDefinitionFactory2(1)
                val controllerEntry = module.single(definition = controllerDefinition as Definition<Controller>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(controllerEntry)
                }
                val adComponentFactoryDefinition = SingleDefinitionFactory2(2)
                val adComponentFactoryEntry = module.single(definition = adComponentFactoryDefinition as Definition<AdComponentFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adComponentFactoryEntry)
                }
                val emptyImageDefinition = SingleDefinitionFactory2(3)
                val emptyImageEntry = module.single(definition = emptyImageDefinition as Definition<EmptyImageProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(emptyImageEntry)
                }
                val noOpComponentDefinition = SingleDefinitionFactory2(5)
                val noOpComponentEntry = module.single(definition = noOpComponentDefinition as Definition<NoOpAdComponent>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(noOpComponentEntry)
                }
                val componentRegistryDefinition = SingleDefinitionFactory2(6)
                val componentRegistryEntry = module.single(definition = componentRegistryDefinition as Definition<AdComponentRegistry>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(componentRegistryEntry)
                }
                val viewStateDefinition = SingleDefinitionFactory2(7)
                val viewStateEntry = module.single(definition = viewStateDefinition as Definition<ViewStateContent>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(viewStateEntry)
                }
                val productStateDefinition = SingleDefinitionFactory2(8)
                val productStateEntry = module.single(definition = productStateDefinition as Definition<ProductState>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(productStateEntry)
                }
                val protoWriterDefinition = SingleDefinitionFactory2(10)
                val protoWriterEntry = module.single(definition = protoWriterDefinition as Definition<ProtoWriter>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(protoWriterEntry)
                }
                val protoWriterFactoryDefinition = SingleDefinitionFactory2(11)
                val protoWriterFactoryEntry = module.single(definition = protoWriterFactoryDefinition as Definition<ProtoWriterFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(protoWriterFactoryEntry)
                }
                val progressDefinition = SingleDefinitionFactory2(12)
                val progressEntry = module.single(definition = progressDefinition as Definition<ProgressViewModel>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(progressEntry)
                }
                val dashboardQueueDefinition = SingleDefinitionFactory2(13)
                val dashboardQueueEntry = module.single(definition = dashboardQueueDefinition as Definition<DashboardQueue>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(dashboardQueueEntry)
                }
                // Returns Unit once the last binding of this branch, DashboardQueue, is
                // registered.
                return unit
            }
            else -> {
                // Reached for kind 29 and for any integer no earlier branch lists, so an
                // unexpected kind also lands here and fails at this cast unless p is a Module.
                val module = p as Module
                // This branch registers 14 bindings, mostly from DefinitionFactory3 with three
                // from SingleDefinitionFactory2, and one of them is a LazyProvider qualified with
                // ETA_QUALIFIER.
                val userRepositoryDefinition = DefinitionFactory3(2)
                // UserRepository is ActivityRegistry imported under another name, so this binding
                // is keyed and requested as ActivityRegistry.
                val userRepositoryEntry = module.single(definition = userRepositoryDefinition as Definition<UserRepository>).factory as SingleInstanceFactory<*>
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(userRepositoryEntry)
                }
                val collectionsRequestDefinition = DefinitionFactory3(7)
                val collectionsRequestEntry = module.single(definition = collectionsRequestDefinition as Definition<CollectionsRequest>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(collectionsRequestEntry)
                }
                val imageSizeDefinition = DefinitionFactory3(8)
                val imageSizeEntry = module.single(definition = imageSizeDefinition as Definition<ImageSize>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(imageSizeEntry)
                }
                val serviceFactoryDefinition = DefinitionFactory3(9)
                // ServiceFactory is the AdLoader class from package ads.inline. It differs from
                // the app.ads.inline AdLoader bound further down, so the two blocks create
                // separate bindings.
                val serviceFactoryEntry = module.single(definition = serviceFactoryDefinition as Definition<ServiceFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactoryEntry)
                }
                val adLoaderConfigDefinition = DefinitionFactory3(10)
                // AdLoaderConfig is app.ads.inline InlineAdFactory under another name, so this
                // binding is requested as InlineAdFactory.
                val adLoaderConfigEntry = module.single(definition = adLoaderConfigDefinition as Definition<AdLoaderConfig>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderConfigEntry)
                }
                // The definitions built from SingleDefinitionFactory2 27, 28 and 29 are bound here
                // rather than in kind 28, so these types are available only when the module built
                // by this branch is loaded.
                val viewBinderDefinition = SingleDefinitionFactory2(27)
                val viewBinderEntry = module.single(definition = viewBinderDefinition as Definition<ViewBinder>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(viewBinderEntry)
                }
                val navViewModelDefinition = SingleDefinitionFactory2(28)
                val navViewModelEntry = module.single(definition = navViewModelDefinition as Definition<NavViewModel>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(navViewModelEntry)
                }
                val adServiceProviderDefinition = SingleDefinitionFactory2(29)
                val adServiceProviderEntry = module.single(definition = adServiceProviderDefinition as Definition<ConsentGatedAdFactory>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adServiceProviderEntry)
                }
                val adLoaderProviderDefinition = DefinitionFactory3(0)
                // AdLoaderProvider is app.ads.inline ImageProvider under another name, so the
                // binding is keyed by ImageProvider.
                val adLoaderProviderEntry = module.single(definition = adLoaderProviderDefinition as Definition<AdLoaderProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderProviderEntry)
                }
                val adLoaderDefinition = DefinitionFactory3(1)
                val adLoaderEntry = module.single(definition = adLoaderDefinition as Definition<AdLoader>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adLoaderEntry)
                }
                val adFactoryItemDefinition = DefinitionFactory3(3)
                val adFactoryItemEntry = module.single(definition = adFactoryItemDefinition as Definition<AdFactoryItem>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(adFactoryItemEntry)
                }
                val etaProviderDefinition = DefinitionFactory3(4)
                // ETA_QUALIFIER extends the qualified LazyProvider set from kind 28. It must
                // differ from the qualifiers used there, or the two bindings would share one key
                // when both modules load.
                val etaProviderEntry = module.single(Qualifiers.ETA_QUALIFIER, definition = etaProviderDefinition as Definition<LazyProvider>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(etaProviderEntry)
                }
                val logCollectorDefinition = DefinitionFactory3(5)
                val logCollectorEntry = module.single(definition = logCollectorDefinition as Definition<LogCollector>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(logCollectorEntry)
                }
                val stateRegistryDefinition = DefinitionFactory3(6)
                val stateRegistryEntry = module.single(definition = stateRegistryDefinition as Definition<StateRegistry>).factory as SingleInstanceFactory<*>
                if (createdAtStart) {
                    module.eagerInstances.add(stateRegistryEntry)
                }
                // Returns Unit. The module now holds the bindings, and Koin creates their
                // instances later: at load time for eager ones and on first request otherwise.
                return unit
            }
        }
    }
}
