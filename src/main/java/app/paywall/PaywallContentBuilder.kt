package app.paywall

import app.ads.inline.Uploader
import app.ads.inline2.Crypto
import app.artist.Config
import app.artist.LayoutMetrics
import app.artist.ScreenRegistry
import app.fontsize.TextPresets
import app.paywall.ui.PaywallButtons
import app.plan.Billing
import app.plan.Plan
import app.resolution.Network2
import app.screen2.SettingsRegistry
import androidx.compose.ui.unit.Dp
import subscriptionplan.SubscriptionPlanViewState
import app.textcolor.DefaultTextColor
import app.textcolor.MutedTextColor
import app.textcolor.SelectedTextColor
import app.textsize.TextSize
import app.theme.ThemeFlows
import tracking.Client
import app.ui.compose.ViewItem
import yh.l_2
import yh.o_2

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
        // Compact layouts get 24 icons and other layouts 26.
        val iconSize = if (appState.isCompact()) 24f else 26f

        // The highlight check comes first: a row that is not highlighted gets the inactive icon
        // even on the unlimited plan.
        val icon = when {
            !isHighlighted -> themeColors.inactiveFeatureIcon
            plan == Plan.PlusUnlimited -> themeColors.unlimitedIcon
            else -> themeColors.basicIcon
        }.value

        return FeatureItem(
            icon = textStyles.buildIcon(icon, spacing = Dp(iconSize)),
            text = TextPresets.createSubheading(
                text = text,
                textSize = TextSize.Body,
                textColor = if (isHighlighted) null else MutedTextColor,
                maxLines = 2,
                isBold = true,
            ),
        )
    }

    /**
     * Builds the paywall feature rows for the plan; the third row is left out on compact layouts.
     */
    fun buildFeatures(plan: Plan): ArrayList<FeatureItem> {
        // The null entry on compact layouts is presumably dropped, which would give four rows
        // there and five otherwise.
        return l_2.Q(
            arrayOf<FeatureItem?>(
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
        )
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
        // The isMonthly flag decides the selected look: the selected theme, the plan icon, the
        // selected text color and the selected state passed on below.
        val theme = (if (isMonthly) themeFlows.selectedTheme else themeFlows.defaultTheme).state.value

        // Is true only for PlusUnlimited; every other plan gets the basic icon.
        val definition = plan == Plan.PlusUnlimited

        // If the option is not monthly, it always gets the inactive icon, whatever the plan.
        val icon = when {
            isMonthly -> if (definition) themeColors.unlimitedIcon else themeColors.basicIcon
            else -> themeColors.inactivePlanIcon
        }.value

        // The column height 24f + 6 is the 24 icon plus 6, which gives 30.
        return SubscriptionPlanViewState(
            theme,
            textStyles.buildColumn(
                o_2.y(
                    arrayOf<ViewItem>(
                        textStyles.buildImage(icon, 24f, null),
                        textStyles.buildSpacerItem(Dp(8f)),
                        textStyles.buildTextItem(
                            TextPresets.createCallToAction(
                                title,
                                TextSize.Body,
                                if (isMonthly) SelectedTextColor else DefaultTextColor
                            )
                        )
                    )
                ), 24f + 6
            ),
            null,
            TextPresets.createCaption(
                subtitle,
                textColor = if (isMonthly) SelectedTextColor else DefaultTextColor,
            ),
            isMonthly,
            priceFormatter.createShape(),
            eventSink,
            billingPeriod
        )
    }
}
