package app.paywall

import app.artist.ClickHandler
import app.artist.ScreenRegistry
import app.billing.purchase.PipelineProvider
import app.billing.sku.LoaderModel
import app.bucket.viewmodel.ScopedViewModel
import app.feed.render.ClickAction
import app.feed.render.EventDispatch
import app.license2.LicenseRepository as AuthProvider
import app.license2.LicenseRepositoryImpl
import app.meta.ProductState
import app.navigation.ColorSchemeProvider
import app.navigation.ScreenArgument
import app.plan.BillingPeriod
import app.content.upgrade.SubscriptionPlan as Plan
import app.plan.PlanDefaults
import app.plantabs.PlanTabsState
import app.navigation.TranslucentStatusBar
import app.resolution.Network2
import app.reward.error.ErrorViewFactory
import app.screen.AppNavigator
import app.ui.screen.ScreenComposables
import app.ui.state.Toaster as UiStateHolder
import app.billing.purchase.SubscriptionStandardMonthly
import app.billing.purchase.SubscriptionUnlimitedAnnual
import app.billing.purchase.SubscriptionUnlimitedMonthly
import app.feed.render.ViewEvent
import licensing.LicenseStateType
import pager.PagerPersistableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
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
    // Kind 8 of the R8-merged providers.ComposeDefaultProvider, written in place as in
    // DataConsentViewModel's kind 17: the colour source with no colour, as a state flow.
    private val viewState: Lazy<StateFlow<Any>> = lazy { MutableStateFlow<Any>(TranslucentStatusBar(null)) }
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

    private val tabsState: PlanTabsState = PlanTabsState(viewModelScope)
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
        // Until the combined flow emits, flow() reports PaywallLoading.
        return combine(
                listOf(
                    appStateManager.getScreenState(),
                    planState,
                    billingPeriod,
                    firstFlow,
                    secondFlow,
                    thirdFlow,
                    merge(firstFlow, secondFlow, thirdFlow),
                    tabsState.state,
                    licenseFlow,
                ),
            ) { values -> buildState(values) }.stateIn(
            PaywallLoading,
            false,
        ) as StateFlow<Any>
    }

    init {
        // The license flow is collected for as long as this view model's scope lives, separately
        // from the combined UI state that also reads it.
        ScreenComposables.launchCollect(
            (authProvider as LicenseRepositoryImpl).getLicenseStateFlow(), viewModelScope, FlowCollector { onLicenseState(it) }
        )
    }

    init {
        // The expired dialog is shown once, when the view model is built, and does not follow
        // later license changes.
        if (argument.isSubscriptionExpired) {
            uiStateHolder.showAlert(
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

    override fun flow(): StateFlow<Any> {
        return uiState
    }

    /**
     * The combine transform over the nine flows of [initUiState], in their order: the screen state,
     * the plan and billing period chosen, the three plans of the loader (Plus Unlimited monthly and
     * annual, Plus Basic monthly; null while not offered), their merge, the plan pager's position and
     * the licence. The pager's page, once it reports one, is the plan shown; until then the chosen
     * plan's. The plan and period shown pick the [subscription] the purchase button buys.
     */
    private fun buildState(values: Array<Any?>): Any {
        val plan = values[1] as Plan
        val period = values[2] as BillingPeriod
        val unlimitedMonthly = values[3] as SubscriptionUnlimitedMonthly?
        val unlimitedAnnual = values[4] as SubscriptionUnlimitedAnnual?
        val standardMonthly = values[5] as SubscriptionStandardMonthly?
        val pagerState = values[7] as PagerPersistableState?
        val licence = values[8] as LicenseStateType
        val page = pagerState?.initialPage ?: plan.ordinal
        subscription = when {
            Plan.entries[page] == Plan.PlusBasic -> standardMonthly
            period == BillingPeriod.ANNUAL -> unlimitedAnnual
            else -> unlimitedMonthly
        }
        return contentBuilder.buildPaywall(
            page, period, unlimitedMonthly, unlimitedAnnual, standardMonthly, licence,
            tabsState.sink, ClickAction { appStateManager.dismiss() }, stateHolder, viewEventSink,
        )
    }

    /** Once a purchase started here has run ([loaded]) and the licence is active, the paywall closes. */
    private fun onLicenseState(licence: LicenseStateType) {
        if (loaded && licence == LicenseStateType.Active) {
            appStateManager.dismiss()
        }
    }

    /**
     * The paywall's view events ([viewEventSink]): a billing period a plan row hands in becomes the
     * chosen period; [PlanDefaults] brings the plan and period back to those the paywall opens on.
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is BillingPeriod -> billingPeriod.value = event
            PlanDefaults -> {
                planState.value = argument.subscriptionPlan ?: Plan.PlusBasic
                billingPeriod.value = BillingPeriod.MONTHLY
            }
        }
    }
}

