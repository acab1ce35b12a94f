/*
 * Hosts the main Compose screen and wires it to lazily created dependencies, each built by
 * MainDependency or PanelsFactory from this activity and an integer, then cast to its concrete
 * type where it is used. onCreate publishes Created to the lifecycle observer, sets the content,
 * requests consent info and starts flow collectors bound to lifecycleScope before it routes the
 * launching intent. onNewIntent routes later intents the same way. handleIntent turns a shortcut
 * extra or a link into a collection launch or an openLink call on the CollectionLauncher. onStart,
 * onStop and onDestroy mirror their states to the same observer, and the navigator's host is
 * attached in onCreate and detached in onDestroy.
 */
package telmeto.activity

import app.auth.AnalyticsTracker
import app.di2.ActivityEventCollector
import app.di2.MainContentLambda
import app.di2.MainActivityDependency as MainDependency
import app.di2.UriResultHandler
import app.ui3.ActivityLifecycleObserver
import activitylifecycle.LifecycleState
import app.ui3.UiControllerAndroid
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.activity.compose.setContent
import consent.ConsentParams
import app.deeplink.CollectionLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.feature.FeatureKeys
import app.util.launchCollect
import app.content.id.IdParser
import app.intent.IntentWrapper
import kotlinx.coroutines.launch
import app.settings7.Logger as ConfigValueReader
import app.settings7.d
import mainui.NavViewModel
import app.navigation.FolderScreenArgument as FolderArgument
import panels.PanelsFactory
import app.errors.PrivacyMessagingSetup
import routes.collectionArgumentOf
import app.bucket.flow.SettingsViewModel
import app.googleauth.GoogleAuthSignInResult as GoogleSignInResult
import ui.coerceProduction
import app.emit.UriImageLoader
import app.screen.AppNavigator
import navigation.HostActivity
import navigation.NavigationStoreImpl
import org.koin.android.ext.android.getKoin
import rewards.RewardCallbacks

@Suppress("TooManyFunctions")
class MainActivity : FragmentActivity(), HostActivity {

    companion object {
        @JvmField val log = ConfigValueReader(6, "MainActivity", false)

        /** [log] in the getter form `app.errors.ActivityResultHandler` (Java) reads it through. */
        fun getLog(): ConfigValueReader = log
    }

    // We represent all of the main's activity dependencies as lazy,
    // allowing us to create the activity without doing all the work up-front. We can then only
    // initialize the dependencies that we actually require.
    @JvmField val appComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 8))
    @JvmField val settingsViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 9))
    val lifecycleRegistry = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 10))
    private val consentProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 11))
    val wallpaperRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 12))
    val navigationState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 13))
    private val themeState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 14))
    val preferences = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 15))
    val collectionRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 16))
    /**
     * The integers 0 through 16 each appear once across these fields, but declaration order
     * doesn't follow them, so match a field by its integer, not by its position.
     */
    val purchaseState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 0))
    val activityResultModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 1))
    val consentManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 2))
    val shortcutViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 3))

    /**
     * Created eagerly with the activity, and passed as the activity to every lifecycle action and
     * to the consent request.
     */
    val lifecycleOwner = UiControllerAndroid(
        this,
    )

    @Suppress("MagicNumber")
    val storageLauncherState = lazy {
        // Kind 29 of the R8-merged providers.ComposeDefaultProvider, written in place: the main
        // view model from a view-model factory with empty creation extras.
        log
        // NewInstanceFactory calls NavViewModel's no-argument constructor directly, so this
        // instance is not kept in the activity's ViewModelStore. It is created only on the first
        // read of storageLauncherState.
        ViewModelProvider.NewInstanceFactory().create(NavViewModel::class.java, CreationExtras.Empty)
    }

    /**
     * Built through PanelsFactory rather than MainDependency, with lazy's default synchronized
     * mode.
     */
    @JvmField val panelsState = lazy(PanelsFactory(this, 19))

    val mainViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 4))
    val analyticsTracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 5))
    val homeViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 6))
    val updateChecker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainDependency(this, 7))

    /**
     * Registered as a property initializer, so it runs during construction.
     * registerForActivityResult requires registration before the activity reaches STARTED. Picked
     * media go to UriResultHandler.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        UriResultHandler(this),
    )

    @JvmField var pendingRequestCode: Int? = null

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log.d {
            "oncreate for ${this::class.simpleName} ($this)"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Created,
        )

        window.coerceProduction(
            production = false,
        )

        // The content composable comes from MainContentLambda bound to this activity. The integer
        // passed to composableLambdaInstance is its composition key.
        setContent(
            content = composableLambdaInstance(2023337848, true, MainContentLambda(this, 1)) as @Composable () -> Unit,
        )

        (consentManager.value as PrivacyMessagingSetup).requestConsentInfoUpdate(
            lifecycleOwner,
            ConsentParams(12),
        )

        (activityResultModel.value as AnalyticsTracker).events.launchCollect(
            lifecycleScope,
            ActivityEventCollector(this, 1),
        )

        (wallpaperRepository.value as UriImageLoader).events.launchCollect(
            lifecycleScope,
            ActivityEventCollector(this, 2),
        )

        // Collects the settings state only to log it. This collector is launched before start() is
        // called below, and lifecycleScope cancels it and the other collectors when the activity
        // is destroyed.
        lifecycleScope.launch {
            (homeViewModel.value as SettingsViewModel).state.collect {
                log.d {
                    "main ui state is: $it"
                }
            }
        }

        (homeViewModel.value as SettingsViewModel).start()

        (mainViewModel.value as NavViewModel).uiEffects.launchCollect(
            lifecycleScope,
            ActivityEventCollector(this, 3),
        )

        // Prefetching and the start coroutine each get their own launch, so neither waits on the
        // other and onCreate returns without waiting on them.
        lifecycleScope.launch {
            (wallpaperRepository.value as UriImageLoader).prefetchAll(false)
        }
        lifecycleScope.launch {
            app.di2.LifecycleStartCoroutine(this@MainActivity)
        }
        // Routes the intent that started the activity; intents delivered to an existing instance
        // arrive through onNewIntent instead.
        handleIntent(intent)
        // The navigator's work that needs the activity (a reward ad, finishing) runs through it.
        activityHost().actions.attach(this)
        // The ad presentation asks for the app-open ad as the main window starts.
        getKoin().get<dashboard.PresentationManager>().showAppOpenAd(this)
    }

    /** The navigator's activity host (app.screen.AppNavigator's navigation store). */
    private fun activityHost() = ((appComponent.value as AppNavigator).navigationStore as NavigationStoreImpl).host

    /**
     * Shows a rewarded ad from the DI's loader; its events reach the callbacks through a relay
     * (ActionRunner's other kinds): shown as started, a failure as the error (the ads stand-in fills
     * nothing: its no-fill).
     */
    override fun showRewardAd(callbacks: RewardCallbacks) {
        getKoin().get<app.rewarded.RewardedAdLoader>().load(
            this,
            dashboard.ActionRunner(dashboard.CallbackRelay(callbacks::onPlaybackStarted, callbacks, callbacks::onError), 2),
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    /**
     * Tries the shortcut_id extra first. The two fixed folder shortcuts and a parsable id~
     * identifier each launch a collection and return. Anything else falls through to link
     * handling, including an id~ value that IdParser rejects with IllegalArgumentException. There,
     * a VIEW intent's data URI wins over the panels_url extra, and the chosen string goes to
     * openLink. For example, shortcut_id "shortcut_folder_just_added" opens the folder for
     * FeatureKeys.justAddedTag and ignores any data URI on the same intent.
     */
    @Suppress("ComplexMethod")
    private fun handleIntent(intent: Intent) {
        // extras intent for a deeplink will contain information about the
        // specific shortcut they clicked
        val deeplink = intent.getStringExtra("shortcut_id")

        // A null or empty extra skips shortcut matching entirely and goes straight to link
        // handling.
        if (!deeplink.isNullOrEmpty()) {
            val launcher = shortcutViewModel.value
                as CollectionLauncher

            when {
                deeplink == "shortcut_folder_just_added" -> {
                    launcher.launchCollection(
                        FolderArgument(
                            FeatureKeys.justAddedTag,
                        ),
                    )
                    return
                }

                deeplink == "shortcut_folder_as_seen_on_featured" -> {
                    launcher.launchCollection(
                        FolderArgument(
                            FeatureKeys.featuredTag,
                        ),
                    )
                    return
                }

                else -> {
                    val id = run {
                        if (deeplink.startsWith("id~")) {
                            try {
                                // Only IllegalArgumentException is caught here; any other
                                // exception from the parser propagates out of handleIntent.
                                IdParser.parse(deeplink)
                            } catch (e: IllegalArgumentException) {
                                // not a valid id, fall through to the url handling
                                null
                            }
                        } else {
                            null
                        }
                    }

                    if (id != null) {
                        launcher.launchCollection(collectionArgumentOf(id))
                        return
                    }
                }
            }
        }

        val deepLinkIntent = intent.action
        val data: Uri? = intent.data

        val shortcutUrls: String? = intent
            .getStringExtra(
                "panels_url",
            )

        log.d {
            "data received was:             $data"
        }

        val launchUrl = when {
            // When both sources are present, the VIEW data is used and panels_url is ignored.
            // ACTION_VIEW with null data falls through to the extra.
            deepLinkIntent == Intent.ACTION_VIEW && data != null -> {
                data.toString()
            }

            shortcutUrls != null -> {
                shortcutUrls
            }

            else -> null
        }

        // With neither a VIEW URI nor the extra, the intent opens nothing.
        if (launchUrl != null) {
            // always marshall a click back to the model
            val launcher = shortcutViewModel.value as CollectionLauncher
            launcher.openLink(launchUrl)
        }
    }

    /**
     * onCreate, onStart, onStop and onDestroy are each mirrored to the observer; resume and pause
     * are not forwarded.
     */
    override fun onStart() {
        super.onStart()
        log.d {
            "onstart for ${this::class.simpleName}"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Started,
        )
    }

    /**
     * Only logs the trim level; no dependency or cache is released here.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        log.d {
            "ontrimmemory called with level $level"
        }
    }

    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is handled, and its data is wrapped as a Google sign-in result for
        // the analytics tracker. A null data intent or any other code does nothing beyond super.
        if (requestCode == 101) {
            if (data != null) {
                (activityResultModel.value as AnalyticsTracker).handleSignInResult(
                    GoogleSignInResult(
                        IntentWrapper(
                            data,
                        ),
                    ),
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        log.d {
            "onstop for ${this::class.simpleName}"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Stopped,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference attached in onCreate, so the navigator's host doesn't keep the
        // destroyed activity. Destroyed is published afterward.
        activityHost().actions.attach(null)

        log.d {
            "ondestroy for ${this::class.simpleName}"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Destroyed,
        )
    }
}
