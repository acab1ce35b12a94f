/*
 * Koin builds objects through this definition function, picking one construction recipe by a fixed
 * integer id. Each call to invoke runs one branch of a `when` on id. A branch either constructs a
 * new object from dependencies looked up in definitionScope, returns a shared object, or looks up
 * one binding and casts it to another type so that one object is exposed under two types. Several
 * CoroutineScope bindings exist, so those lookups pass a Qualifiers value; the parameters argument
 * is never read. Ids 0 to 28 have their own branches, and every other value ends in the else
 * branch.
 */
package app.di3

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.AccountSource
import app.base.EmptyRecord
import app.billing.BillingErrorReporter
import app.billing.InAppPurchaseRepository
import app.billing.purchase.isTestMode
import app.billing.sku.LoaderAdapter
import app.billing.sku.Loader as SkuSource
import app.context2.ContextHolder
import app.device.FixedDeviceId
import app.device.LazyDeviceId
import app.download.UrlDownloader
import app.flow.session.ConnectivityMonitor
import app.flow3.FlowSource
import app.license2.AccountRepository
import app.license2.SubscriptionCatalog
import app.lifecycle.ActivityLifecycleForwarder
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import app.permission.Notifier
import app.resolution.Network2
import app.screen.ScreenPresenter
import app.settings8.PlayerSnapshot
import app.systemphoto.SystemPhotoStatusChecker
import app.ui.windowing.DefaultWindowStateSource
import app.ui.windowing.WindowStateSource
import app.ui3.Battery
import app.viewmodel2.ViewModelHolder
import app.wallpaper4.CurrentWallpaperManager
import app.wallpaper4.CurrentWallpaperRepository
import app.wallpaper4.CurrentWallpaperManager as CurrentWallpaperRepositoryImpl
import app.wallpaper4.WallpaperActivityCallbacks
import app.wallpaper5.WallpaperSaver
import appconfig.AppFlavor
import appconfig.Qualifiers
import app.wallpaper.WallpaperStateSource as ResourceProvider
import billing.BillingNoop
import app.flavor.BuildFlavor
import data.wallpaper.WallpaperStatusController
import display.Density as DisplayMetricsSource
import flavorchecks.usesFixedDeviceId
import navigation.NavigationDefaults
import app.provider.LazyProvider
import purchases.BillingClient
import purchases.RestorePurchasesReporter
import purchases.TestBillingClient
import kotlinx.coroutines.CoroutineScope as CoroutineScopeSource
import settings.Settings
import app.settings5.SettingsSource as Settings2
import source.PreferencesRepository
import startup.StartupInitializer

/**
 * id is fixed at construction and selects the branch on every invoke call; a negative or
 * out-of-range id gets no error and builds a LoaderAdapter through else.
 */
public class SingleDefinitions3(
    public val id: Int,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * The declared return type is Any, so the caller sees only what its registration expects; each
   * `as` cast below throws ClassCastException when the looked-up object is not of the target type.
   */
  public override fun invoke(definitionScope: Scope, parameters: ParametersHolder): Any = when(id) {
    0 -> {
      // The Settings2 binding is handed back as Settings, so this definition never creates a
      // second settings object.
      definitionScope.a(null, Settings2::class, null) as Settings
    }
    1 -> {
      handlers.DefaultHandler()
    }
    2 -> {
      val context = definitionScope.a(null, Context::class, null) as Context
      toast.ToastHelper(context)
    }
    3 -> {
      val context = definitionScope.a(null, Context::class, null) as Context
      app.typeface.TypefaceCache(context)
    }
    4 -> {
      app.property.ConfigPropertyInitializer()
    }
    5 -> {
      val context = definitionScope.a(null, Context::class, null) as Context
      app.context.ContextHolder(context)
    }
    6 -> {
      val logger = UrlDownloader.logger
      val scope = definitionScope.a(null, CoroutineScopeSource::class, null) as CoroutineScopeSource
      val connectivity = definitionScope.a(null, ConnectivityMonitor::class, null) as ConnectivityMonitor
      val activityHolder = definitionScope.a(null, ContextHolder::class, null) as ContextHolder
      val flowSource = definitionScope.a(null, FlowSource::class, null) as FlowSource
      // The four dependencies are passed in the same order they are looked up above.
      UrlDownloader(scope, connectivity, activityHolder, flowSource)
    }
    7 -> {
      // Unlike most branches this one calls definitionScope.get and returns the ViewModelHolder it
      // gets without wrapping it.
      definitionScope.get(null, ViewModelHolder::class, null) as ViewModelHolder
    }
    8 -> {
      // NavigationDefaults is referenced as a value, so every call returns that one shared object.
      NavigationDefaults
    }
    9 -> {
      val logger = WallpaperSaver.LOGGER
      val context = definitionScope.a(null, Context::class, null) as Context
      val notifier = definitionScope.a(null, Notifier::class, null) as Notifier
      val statusController = definitionScope.a(null, WallpaperStatusController::class, null) as WallpaperStatusController
      val imageStatusChecker = definitionScope.a(null, SystemPhotoStatusChecker::class, null) as SystemPhotoStatusChecker
      val repository = definitionScope.a(null, PreferencesRepository::class, null) as PreferencesRepository
      // The main-dispatcher qualifier is required because CoroutineScope is registered more than once,
      // once per dispatcher qualifier.
      val dispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.mainDispatcher) as CoroutineScope
      WallpaperSaver(context, notifier, statusController, imageStatusChecker, repository, dispatcher)
    }
    10 -> {
      val flavor = AppFlavor.Companion.flavor
      // The test uses reference identity (`!==`), so only the exact BuildFlavor.App instance takes
      // the WindowMetricsProvider path, which is the type branch 11 builds; every other flavor
      // shares DefaultWindowStateSource.instance.
      if (flavor.buildFlavor !== BuildFlavor.App) DefaultWindowStateSource.instance else definitionScope.get(null, app.ui.windowing.WindowMetricsProvider::class, null) as WindowStateSource
    }
    11 -> {
      val activityObserver = definitionScope.a(null, app.ui3.ActivityLifecycleObserver::class, null) as app.ui3.ActivityLifecycleObserver
      val displayMetricsSource = definitionScope.a(null, DisplayMetricsSource::class, null) as DisplayMetricsSource
      app.ui.windowing.WindowMetricsProvider(activityObserver, displayMetricsSource)
    }
    12 -> {
      // Three arguments share the type LazyProvider and differ only by qualifier, so swapping two
      // qualifiers would still compile but wire the wrong providers into StartupInitializer.
      val scopeProvider = definitionScope.a(null, LazyProvider::class, Qualifiers.scopeProvider) as LazyProvider
      val accountSource = definitionScope.a(null, AccountSource::class, null) as AccountSource
      val permissionCenter = definitionScope.a(null, LazyProvider::class, Qualifiers.permissionCenter) as LazyProvider
      val warmUpService = definitionScope.a(null, LazyProvider::class, Qualifiers.warmUpService) as LazyProvider
      StartupInitializer(scopeProvider, accountSource, permissionCenter, warmUpService)
    }
    13 -> {
      val context = definitionScope.a(null, Context::class, null) as Context
      // The resolved Context contributes nothing to the
      // returned MediaFactory.
      val mediaFactory = SynchronousMediaCodecAdapter.Factory()
      // The asset manager is read but not passed on
      context.assets
      // Only the SynchronousMediaCodecAdapter.Factory is returned, and a new one is built on each
      // call.
      mediaFactory
    }
    14 -> {
      val context = definitionScope.a(null, Context::class, null) as Context
      app.wallpaper.download.WallpaperDownloadScheduler(context)
    }
    15 -> {
      // This exposes the CurrentWallpaperManager binding under the CurrentWallpaperRepository type
      // instead of constructing a new manager.
      definitionScope.a(null, CurrentWallpaperRepositoryImpl::class, null) as CurrentWallpaperRepository
    }
    16 -> {
      val context = definitionScope.a(null, Context::class, null) as Context
      appstate.AppStateHolder(context)
    }
    17 -> {
      val context = definitionScope.a(null, Context::class, null) as Context
      val repositoryProvider = definitionScope.a(null, PlayerSnapshot::class, null) as PlayerSnapshot
      val resources = definitionScope.a(null, ResourceProvider::class, null) as ResourceProvider
      val ioDispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.ioDispatcher) as CoroutineScope
      val mainDispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.mainDispatcher) as CoroutineScope
      // This creates a separate CurrentWallpaperManager instance with the same four dependencies
      // as branch 18, not the object branches 15 or 18 return.
      val repository = CurrentWallpaperRepositoryImpl(repositoryProvider, resources, ioDispatcher, mainDispatcher)
      // The callbacks wrap the same repository that is returned below, so lifecycle events and
      // callers of this definition share one instance.
      val callbacks = WallpaperActivityCallbacks(repository, 0)
      // The cast throws if applicationContext is not an Application.
      val application = context.applicationContext as Application
      // The forwarder is neither stored nor returned; whatever it does with the application and
      // callbacks has to happen while it is being constructed.
      ActivityLifecycleForwarder(application, callbacks)
      repository
    }
    18 -> {
      val logger = CurrentWallpaperManager.LOG
      val repositoryProvider = definitionScope.a(null, PlayerSnapshot::class, null) as PlayerSnapshot
      val resources = definitionScope.a(null, ResourceProvider::class, null) as ResourceProvider
      val ioDispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.ioDispatcher) as CoroutineScope
      val mainDispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.mainDispatcher) as CoroutineScope
      // This builds the same manager as branch 17 but without the WallpaperActivityCallbacks and
      // ActivityLifecycleForwarder wiring.
      CurrentWallpaperManager(repositoryProvider, resources, ioDispatcher, mainDispatcher)
    }
    19 -> {
      val appFlavor = AppFlavor.Companion.flavor
      // A Context is looked up only when the flavor does not use a fixed id, so fixed-id flavors
      // never touch the scope here.
      if (usesFixedDeviceId(appFlavor.buildFlavor)) FixedDeviceId() else LazyDeviceId(definitionScope.a(null, Context::class, null) as Context)
    }
    20 -> {
      // This returns the BillingNoop object itself, with no dependencies.
      BillingNoop
    }
    21 -> {
      EmptyRecord.INSTANCE
    }
    22 -> {
      // isTestMode is given the scope itself. The test client is looked up by its own class and
      // returned as a BillingClient, while the normal path asks for BillingClient under the
      // defaultBilling qualifier.
      if (isTestMode(definitionScope)) definitionScope.a(null, TestBillingClient::class, null) as BillingClient else definitionScope.a(null, BillingClient::class, Qualifiers.defaultBilling) as BillingClient
    }
    23 -> {
      val screenPresenter = definitionScope.a(null, ScreenPresenter::class, null) as ScreenPresenter
      val restorePurchasesReporter = definitionScope.a(null, RestorePurchasesReporter::class, null) as RestorePurchasesReporter
      val ioDispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.ioDispatcher) as CoroutineScope
      // Branch 24 constructs RestorePurchasesReporter with no arguments, while this reporter takes
      // one from the scope.
      BillingErrorReporter(screenPresenter, restorePurchasesReporter, ioDispatcher)
    }
    24 -> {
      RestorePurchasesReporter()
    }
    25 -> {
      // The SubscriptionCatalog binding is returned as an AccountRepository, so one catalog object
      // serves both types.
      definitionScope.a(null, SubscriptionCatalog::class, null) as AccountRepository
    }
    26 -> {
      val logger = InAppPurchaseRepository.tag
      // This lookup passes no qualifier, which makes it a different key from the defaultBilling
      // lookup in branch 22.
      val billingClient = definitionScope.a(null, BillingClient::class, null) as BillingClient
      val battery = definitionScope.a(null, Battery::class, null) as Battery
      val ioDispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.ioDispatcher) as CoroutineScope
      val mainDispatcher = definitionScope.get(null, CoroutineScope::class, Qualifiers.mainDispatcher) as CoroutineScope
      InAppPurchaseRepository(billingClient, battery, ioDispatcher, mainDispatcher)
    }
    27 -> {
      // The scope itself is passed along with the constant 2, instead of a resolved dependency.
      LazyKindProvider(definitionScope, 2)
    }
    28 -> {
      // LoaderAdapter, the type the else branch constructs, is returned here under the SkuSource
      // alias of the sku Loader type.
      definitionScope.a(null, LoaderAdapter::class, null) as SkuSource
    }
    else -> {
      // Because else catches every id above 28 and below 0, a wrong id builds a LoaderAdapter
      // instead of failing.
      val network = definitionScope.a(null, Network2::class, null) as Network2
      LoaderAdapter(network)
    }
  }
}
