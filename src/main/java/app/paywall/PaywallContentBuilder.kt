/*
 * Turns the offered subscription products, the chosen billing period and the licence state into
 * the paywall's view state. buildPaywall makes one tab page per plan from buildFeatures, which
 * calls buildFeature per row, and from buildPlanItem per offered billing option. It then wraps the
 * pages, header image, purchase button and footer into a NativeTabs. Layout size is read from
 * appState on each call, so compact and full layouts give different row sets and icon sizes.
 */
package app.paywall

import upload.Uploader
import app.imagespec.ImageSpecFactory as Crypto
import app.artist.Config
import app.artist.LayoutMetrics
import app.artist.ScreenRegistry
import app.fontsize.createCallToAction
import app.fontsize.createCaption
import app.fontsize.createSubheading
import app.paywall.ui.PaywallButtons
import app.plan.BillingPeriod as Billing
import app.content.upgrade.SubscriptionPlan as Plan
import app.resolution.Network2
import app.screen2.SettingsRegistry
import androidx.compose.ui.unit.Dp
import subscriptionplan.SubscriptionPlanViewState
import theme.Theme
import app.textcolor.DefaultTextColor
import app.textcolor.MutedTextColor
import app.textcolor.SelectedTextColor
import theme.ThemeState as ThemeFlows
import tracking.Client
import app.ui.compose.ColumnItem as ViewItem
import app.paywall.PaywallFeatureViewState as FeatureItem
import action.search.loader.EmitAdapter
import app.billing.purchase.SubscriptionStandardMonthly
import app.billing.purchase.SubscriptionUnlimitedAnnual
import app.billing.purchase.SubscriptionUnlimitedMonthly
import app.feed.render.Action
import app.feed.render.ClickAction
import app.feed.render.ViewEvent
import app.fontsize.createHeadline
import app.meta.ProductState
import app.tabs.PlanSelectionTabs
import licensing.LicenseStateType
import typography.createActionText

/**
 * Keeps no state beyond the injected collaborators, so each build call returns new items and can
 * be repeated for every combined state emission.
 */
class PaywallContentBuilder(
    config: Config,
    private val dispatcher: ScreenRegistry,
    private val appState: LayoutMetrics,
    private val imageLoader: Crypto,
    private val themeColors: SettingsRegistry,
    private val textStyles: PaywallButtons,
    private val stringProvider: Network2,
    private val priceFormatter: Uploader,
    private val density: Client,
    private val themeFlows: ThemeFlows,
) {
    /**
     * Builds a feature row for the given plan. Highlighted rows use the plan's icon,
     * the others a muted icon and muted text.
     */
    fun buildFeature(
        plan: Plan,
        text: String,
        isHighlighted: Boolean
    ): FeatureItem {
        // Icons shrink on compact layouts: 24 there, 26 otherwise, handed to buildIcon as a Dp.
        val iconSize = if (appState.isCompact()) 24f else 26f

        // Branches are checked in order, so a dimmed row gets the inactive icon even for Plus
        // Unlimited; e.g. PlusUnlimited with isHighlighted false gives inactiveFeatureIcon, with
        // true gives unlimitedIcon.
        val icon = when {
            !isHighlighted -> themeColors.inactiveFeatureIcon
            // Only Plus Unlimited has its own icon; every other plan falls through to basicIcon.
            plan == Plan.PlusUnlimited -> themeColors.unlimitedIcon
            else -> themeColors.basicIcon
        }.value

        // The row pairs the icon with a subheading of at most two lines, passing null as the
        // colour token for highlighted rows and MutedTextColor for dimmed ones.
        return FeatureItem(
            textStyles.buildIcon(icon, marquee = Dp(iconSize)),
            createSubheading(
                string = text,
                colorToken = if (isHighlighted) null else MutedTextColor,
                maxLines = 2,
            ),
        )
    }

    /**
     * Builds the paywall feature rows for the plan; the third row is left out on compact layouts.
     */
    fun buildFeatures(plan: Plan): ArrayList<FeatureItem> {
        // The null entry on compact layouts is dropped, which gives four rows there and five
        // otherwise.
        return arrayOf<FeatureItem?>(
                buildFeature(
                    plan,
                    stringProvider.getString("paywallFeature1"),
                    isHighlighted = true
                ),
                buildFeature(
                    plan,
                    stringProvider.getString("paywallFeature2"),
                    isHighlighted = true
                ),
                if (appState.isCompact()) null else buildFeature(
                    plan,
                    stringProvider.getString("paywallFeature3"),
                    isHighlighted = true
                ),
                // Highlighted only for the unlimited plan.
                buildFeature(
                    plan,
                    stringProvider.getString("paywallFeature4"),
                    isHighlighted = plan == Plan.PlusUnlimited
                ),
                buildFeature(
                    plan,
                    stringProvider.getString("paywallFeature5"),
                    isHighlighted = plan == Plan.PlusUnlimited
                ),
            )
        .filterNotNullTo(ArrayList())
    }

    /**
     * Builds a [SubscriptionPlanViewState] for the given plan option.
     */
    fun buildPlanItem(
        plan: Plan,
        isMonthly: Boolean,
        title: String,
        subtitle: String,
        billingPeriod: Billing,
        eventSink: (Any?) -> Unit,
    ): SubscriptionPlanViewState {
        // buildPaywall passes isMonthly as whether this option's period is the chosen one (true
        // for the annual row when ANNUAL is chosen), so it acts as the chosen flag: chosen rows
        // take the selectedFlow theme, others systemFlow.
        val theme = (if (isMonthly) themeFlows.selectedFlow else themeFlows.systemFlow).value as Theme

        // True only for Plus Unlimited; it picks between the two plan icons below.
        val definition = plan == Plan.PlusUnlimited

        // A chosen row shows its plan's icon, an unchosen row the inactive plan icon whatever the
        // plan.
        val icon = when {
            isMonthly -> if (definition) themeColors.unlimitedIcon else themeColors.basicIcon
            else -> themeColors.inactivePlanIcon
        }.value

        // Arguments are positional: theme, a header column of a 24-size icon, an 8dp spacer and
        // the title, with 24f + 6 = 30f as the column's second value; then null, the subtitle
        // caption, the chosen flag, priceFormatter's shape, the sink and the option's own period.
        // Title and caption both switch between SelectedTextColor and DefaultTextColor on the
        // chosen flag.
        return SubscriptionPlanViewState(
            theme,
            textStyles.buildColumn(
                listOf(*
                    arrayOf<ViewItem>(
                        textStyles.buildImage(icon, 24f, null),
                        textStyles.buildSpacerItem(Dp(8f)),
                        textStyles.buildTextItem(
                            createCallToAction(
                                title,
                                null,
                                if (isMonthly) SelectedTextColor else DefaultTextColor
                            )
                        )
                    )
                ), 24f + 6
            ),
            null,
            createCaption(
                subtitle,
                colorToken = if (isMonthly) SelectedTextColor else DefaultTextColor,
            ),
            isMonthly,
            priceFormatter.shape(),
            eventSink,
            billingPeriod
        )
    }

    /**
     * The paywall's screen (`PaywallViewModel`'s combined state): a tab a plan, each listing the plan's
     * features and the billing options it is sold on ([standardMonthly] for Plus Basic,
     * [unlimitedMonthly] and [unlimitedAnnual] for Plus Unlimited; an option not offered, null, is
     * left out), with the option of [billingPeriod] shown as chosen; the tab of [initialTabPage]
     * first, the plan's image, and the button that buys the chosen option ([purchase]; it offers a
     * change of subscription while [licenseState] is active). [close] closes the screen.
     */
    fun buildPaywall(
        initialTabPage: Int,
        billingPeriod: Billing,
        unlimitedMonthly: SubscriptionUnlimitedMonthly?,
        unlimitedAnnual: SubscriptionUnlimitedAnnual?,
        standardMonthly: SubscriptionStandardMonthly?,
        licenseState: LicenseStateType,
        pagerStateSink: EmitAdapter?,
        close: ClickAction,
        purchase: Action,
        eventSink: ProductState,
    ): NativeTabs {
        // Each value is cast to ViewEvent before reaching eventSink, so a plan row handing in any
        // other type throws ClassCastException here.
        val optionSink: (Any?) -> Unit = { eventSink(it as ViewEvent) }
        // Pages follow Plan.entries order, so a page index equals the plan's ordinal; buildState
        // in PaywallViewModel and the lookup below rely on that.
        val pages = Plan.entries.map { plan ->
            val options = if (plan == Plan.PlusUnlimited) {
                // An option not offered is dropped, so the page may list one option or none;
                // monthly always comes before annual.
                listOfNotNull(
                    unlimitedMonthly?.let {
                        // Chosen when the period is MONTHLY; the row shows the monthly price
                        // label.
                        buildPlanItem(plan, billingPeriod == Billing.MONTHLY, stringProvider.getString("monthly"), it.pricePerMonthLabel, Billing.MONTHLY, optionSink)
                    },
                    unlimitedAnnual?.let {
                        // Chosen when the period is ANNUAL; e.g. ANNUAL with both offered gives an
                        // unchosen monthly row, then a chosen annual row.
                        buildPlanItem(plan, billingPeriod == Billing.ANNUAL, stringProvider.getString("annual"), it.pricePerYearLabel, Billing.ANNUAL, optionSink)
                    },
                )
            } else {
                // Plus Basic is sold monthly only, so its one option is chosen whatever the period.
                listOfNotNull(
                    standardMonthly?.let {
                        // The row still reports Billing.MONTHLY as its own period.
                        buildPlanItem(plan, true, stringProvider.getString("monthly"), it.pricePerMonthLabel, Billing.MONTHLY, optionSink)
                    },
                )
            }
            PaywallPlanViewState(buildFeatures(plan), options, 0f)
        }
        // initialTabPage must be a valid index into Plan.entries, or this throws
        // IndexOutOfBoundsException; the header image follows this plan, not the chosen option.
        val shownPlan = Plan.entries[initialTabPage]
        val planImage = if (shownPlan == Plan.PlusUnlimited) themeColors.unlimitedIcon else themeColors.basicIcon
        // Only an Active licence turns the button into a change of subscription; every other state
        // asks to subscribe.
        val buttonLabel = stringProvider.getString(if (licenseState == LicenseStateType.Active) "changeSubscription" else "subscribe")
        // The theme passed is the ThemeState itself, and the footer places the terms and privacy
        // captions 16dp apart, each opening its page through dispatcher.openUrl.
        return NativeTabs(
            theme = themeFlows,
            close = textStyles.buildIcon(themeColors.closeIcon.value, clickAction = close),
            featureImageViewState = textStyles.buildImage(planImage.value, 96f, null).state,
            subscriptionTitle = textStyles.buildLabelRow(createHeadline(stringProvider.getString("chooseAPlan"))),
            initialTabPage = initialTabPage,
            planSelectionTabs = PlanSelectionTabs(
                listOf(createCallToAction(stringProvider.getString("standard")), createCallToAction(stringProvider.getString("unlimited"))),
                pages,
            ),
            planSelectionLastPagerStateUpdateSink = pagerStateSink,
            actionButton = textStyles.buildButton(icon = null, text = createActionText(buttonLabel, bold = true), eventHandler = purchase),
            footerItem = textStyles.row(
                listOf(
                    textStyles.textBlock(createCaption(stringProvider.getString("termsOfService"))).copy(eventAction = dispatcher.openUrl("https://app.example/terms")),
                    textStyles.buildSpacerItem(Dp(16f)),
                    textStyles.textBlock(createCaption(stringProvider.getString("privacyPolicy"))).copy(eventAction = dispatcher.openUrl("https://app.example/privacy")),
                ),
            ),
            paywallViewEventSink = eventSink,
        )
    }
}

