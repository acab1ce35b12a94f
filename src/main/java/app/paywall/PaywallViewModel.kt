package app.paywall

import app.artist.ClickHandler
import app.artist.ScreenRegistry
import app.billing.purchase.PipelineProvider
import app.billing.sku.LoaderModel
import app.bucket.viewmodel.ScopedViewModel
import app.feed.render.ClickAction
import app.feed.render.EventDispatch
import app.flow2.FlowOperator
import app.flow2.MergedFlow
import app.flow3.SwitchCollector
import app.license2.AuthProvider
import app.license2.LicenseRepositoryImpl
import app.meta.ProductState
import app.navigation.ColorSchemeProvider
import app.navigation.ScreenArgument
import app.plan.BillingPeriod
import app.plan.Plan
import app.plan.PlanDefaults
import app.plantabs.PlanTabsState
import providers.ComposeDefaultProvider
import app.resolution.Network2
import app.reward.error.ErrorViewFactory
import app.screen.AppNavigator
import app.ui.screen.ScreenComposables
import app.ui.state.UiStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import widget.state.StateSource

/**
 * Paywall screen state: combines the screen, plan, billing period, loader, tabs and license flows
 * into one UI state, and can show an expiry dialog when it is created.
 */
class PaywallViewModel(
    val argument: ScreenArgument,
    authProvider: AuthProvider,
    val tracker: ErrorViewFactory,
    val contentBuilder: PaywallContentBuilder,
    loader: LoaderModel,
    val appStateManager: AppNavigator,
    val dispatcher: ScreenRegistry,
    uiStateHolder: UiStateHolder,
    resources: Network2,
) : ScopedViewModel(), StateSource, ColorSchemeProvider {
    var loaded = false
    var subscription: PipelineProvider? = null
    private val viewState: Lazy<StateFlow<Any>> = lazy(ComposeDefaultProvider(8))
    /**
     * Starts from the plan passed in the screen argument, or from PlusBasic when the argument has
     * none.
     */
    val planState: MutableStateFlow<Plan> = MutableStateFlow(argument.subscriptionPlan ?: Plan.PlusBasic)
    /**
     * Every paywall opens on the monthly billing period, whatever plan was passed in.
     */
    private val billingPeriod: MutableStateFlow<BillingPeriod> = MutableStateFlow(BillingPeriod.MONTHLY)
    private val viewEventSink: ProductState = ProductState(this, 19)

    private val stateHolder: ClickAction = ClickAction(ClickHandler(this, 3))

    private val tabsState: PlanTabsState = PlanTabsState(scope())
    private val pager: EventDispatch = EventDispatch(viewEventSink, PlanDefaults)
    /**
     * This has to stay below the planState, billingPeriod and tabsState declarations, because the
     * combined flow reads them and Kotlin runs initializers in order.
     */
    private val uiState: StateFlow<Any> = initUiState(loader, authProvider)

    private fun initUiState(
        loader: LoaderModel,
        authProvider: AuthProvider,
    ): StateFlow<Any> {
        // The loader flows are cast unchecked to Flow<Any>, so a loader lazy holding anything
        // other than a Flow fails here, while the view model is being built.
        val firstFlow = loader.firstLazy.value as Flow<Any>
        val secondFlow = loader.secondLazy.value as Flow<Any>
        val thirdFlow = loader.thirdLazy.value as Flow<Any>
        // This cast throws ClassCastException if the AuthProvider is any other implementation than
        // LicenseRepositoryImpl.
        val licenseFlow = (authProvider as LicenseRepositoryImpl).getLicenseStateFlow()
        // Until the combined flow emits, getUiState reports PaywallLoading.
        return stateIn(
            FlowOperator(
                15,
                arrayOf(
                    appStateManager.getScreenState(),
                    planState,
                    billingPeriod,
                    firstFlow,
                    secondFlow,
                    thirdFlow,
                    MergedFlow(arrayOf(firstFlow, secondFlow, thirdFlow), 11),
                    tabsState.state,
                    licenseFlow,
                ),
                this,
            ),
            PaywallLoading,
            false,
        )
    }

    init {
        // The license flow is collected for as long as this view model's scope lives, separately
        // from the combined UI state that also reads it.
        ScreenComposables.launchCollect(
            (authProvider as LicenseRepositoryImpl).getLicenseStateFlow(), scope(), SwitchCollector(this, 12)
        )
    }

    init {
        // The expired dialog is shown once, when the view model is built, and does not follow
        // later license changes.
        if (argument.isSubscriptionExpired) {
            uiStateHolder.showDialog(
                ScreenComposables.buildOkDialog(
                    resources.getString("subscriptionExpiredTitle"),
                    resources.getString("subscriptionExpiredMessage"),
                )
            )
        }
    }

    override fun getColorScheme(): StateFlow<Any> {
        return viewState.value
    }

    override fun getUiState(): StateFlow<Any> {
        return uiState
    }
}
