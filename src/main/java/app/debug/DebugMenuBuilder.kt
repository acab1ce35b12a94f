/*
 * Builds one settings or debug menu element per kind when invoked, so creation is deferred until
 * the menu asks for it. Most kinds return a row from createPermissionItem (title, subtitle,
 * action), a toggle row from stateItem bound to a flow, or a heading. Kind 20 returns the view
 * model's prepared items as a single list. Kinds 26 and above do work instead of building: they
 * show an entitlements alert, request a review, force a crash or reset everything, and return
 * Unit. Navigation and commands are wrapped in RunAction, so they run on click, not at build time.
 */
package app.debug

import app.feed.render.ClickAction as RunAction
import app.debug.HeadingViewState as HeadingItem
import app.artist.ActionDispatcher
import app.navigation.ShowcaseAdsScreenArgument as AdsShowcaseArgument
import app.navigation.ShowcaseTypefaceScreenArgument as TypefaceShowcaseArgument
import app.navigation.ShowcaseTypefaceIosScreenArgument as TypefaceShowcaseIosArgument
import app.reward.error.AppUpdateRequired
import app.reward.error.DownloadFailed
import app.reward.error.Network as Network2
import app.reward.error.PermissionSystemMediaDeniedAndroid
import app.reward.error.PermissionSystemMediaDeniedIos
import app.reward.error.PurchaseFailed
import app.reward.error.SubscriptionExpired
import app.reward.error.Template
import callbacks.ToggleCallback
import dialogs.Dialogs
import format.styledTextOf
import labels.IdLabeler
import system.SystemInfo
import java.util.TimeZone

class DebugMenuBuilder(
    val viewModel: SettingsItemFactory,
    val kind: Int
) : Function0<Any?> {

    /**
     * This constructor always selects kind 23, the system time zone row.
     */
    constructor(viewModel: SettingsItemFactory, info: SystemInfo) : this(viewModel, 23)

    override operator fun invoke(): Any? {
        val unit = Unit
        return when (kind) {
            // The ActionDispatcher runs only when the row is clicked, because it is wrapped in
            // RunAction.
            0 -> viewModel.createPermissionItem(
                "Account screen",
                null,
                RunAction(ActionDispatcher(viewModel.screens, 14))
            )
            // The toggle shows the logging flow's state, and ToggleCallback(2) handles each flip.
            1 -> viewModel.stateItem("Enable Logging", null, viewModel.debugSettings.loggingFlow(), ToggleCallback(2))
            2 -> viewModel.createPermissionItem(
                "Data Consent screen",
                null,
                RunAction(ActionDispatcher(viewModel.screens, 13))
            )
            3 -> viewModel.createPermissionItem(
                "Sign Up screen",
                null,
                RunAction(ActionDispatcher(viewModel.screens, 12))
            )
            // Rows under this heading use a leading arrow glyph in their titles to show that they
            // are nested.
            4 -> HeadingItem(styledTextOf("Error screens:"))
            5 -> viewModel.createPermissionItem(
                " \u21b3 App Update Required screen",
                null,
                viewModel.screens.errorState(AppUpdateRequired.INSTANCE)
            )
            6 -> viewModel.createPermissionItem(
                viewModel.strings.getString("privacyPolicy"),
                null,
                viewModel.screens.openUrl("https://app.example/privacy")
            )
            7 -> viewModel.createPermissionItem(
                " \u21b3 Download Failed screen",
                null,
                viewModel.screens.errorState(DownloadFailed("Error msg"))
            )
            8 -> viewModel.createPermissionItem(" \u21b3 Network screen", null, viewModel.screens.errorState(Network2()))
            9 -> viewModel.createPermissionItem(
                " \u21b3 Permission System Media Access Denied (Android) screen",
                null,
                viewModel.screens.errorState(PermissionSystemMediaDeniedAndroid.INSTANCE)
            )
            10 -> viewModel.createPermissionItem(
                " \u21b3 Permission System Media Access Denied (iOS) screen",
                null,
                viewModel.screens.errorState(PermissionSystemMediaDeniedIos.INSTANCE)
            )
            11 -> viewModel.createPermissionItem(
                " \u21b3 Purchase screen",
                null,
                viewModel.screens.errorState(PurchaseFailed(""))
            )
            // The sign-out work is delegated to DebugCommand kind 0 and runs only on click.
            12 -> viewModel.createPermissionItem("Force sign out", null, RunAction(DebugCommand(viewModel, 0)))
            13 -> viewModel.createPermissionItem(
                " \u21b3 Subscription Expired screen",
                null,
                viewModel.screens.errorState(SubscriptionExpired.INSTANCE)
            )
            14 -> viewModel.createPermissionItem(" \u21b3 [Template screen]", null, viewModel.screens.errorState(Template.INSTANCE))
            15 -> HeadingItem(styledTextOf("Showcase/debug screens:"))
            16 -> viewModel.createPermissionItem(" \u21b3 Ads showcase", null, viewModel.screens.stateForArgument(AdsShowcaseArgument))
            17 -> viewModel.createPermissionItem(
                " \u21b3 Typeface showcase",
                null,
                viewModel.screens.stateForArgument(TypefaceShowcaseArgument)
            )
            18 -> viewModel.createPermissionItem(
                viewModel.strings.getString("termsOfService"),
                null,
                viewModel.screens.openUrl("https://app.example/terms")
            )
            19 -> viewModel.createPermissionItem(
                " \u21b3 Typeface showcase iOS",
                null,
                viewModel.screens.stateForArgument(TypefaceShowcaseIosArgument)
            )
            // Returns the view model's prepared items as one list in this fixed order, starting
            // with the account row and ending with the version row.
            20 -> listOf(
                viewModel.accountItem, viewModel.openInStoreItem, viewModel.requestReviewItem,
                viewModel.settingsHeading, viewModel.showAdsItem, viewModel.nativeUiItem, viewModel.debugHeading,
                viewModel.loggingItem, viewModel.timeZoneItem, viewModel.openAppInfoItem, viewModel.forceSignOutItem,
                viewModel.forceCrashItem, viewModel.resetAllItem, viewModel.screensHeading,
                viewModel.accountScreenItem, viewModel.signUpScreenItem, viewModel.dataConsentScreenItem,
                viewModel.artistScreenItem, viewModel.collectionScreenItem, viewModel.themeSelector,
                viewModel.appIconSelector, viewModel.folderScreenItem, viewModel.ossLicensesScreenItem,
                viewModel.aboutHeading, viewModel.privacyPolicyItem, viewModel.termsOfServiceItem,
                viewModel.licensesItem, viewModel.versionItem
            )
            21 -> viewModel.createPermissionItem(
                viewModel.strings.getString("debugSettings"),
                null,
                RunAction(DebugCommand(viewModel, 1))
            )
            // The version row passes the version name as its subtitle and null as its action.
            22 -> viewModel.createPermissionItem(
                viewModel.strings.getString("version"),
                viewModel.settingsSource.versionName,
                null
            )
            // The zone ID is read once, when this row is built, so a later change of the default
            // zone shows only after the row is rebuilt.
            23 -> viewModel.createPermissionItem("System Time Zone", TimeZone.getDefault().id, null)
            24 -> {
                // The same flow serves as the displayed state and as the handler's target, so the
                // toggle and its handler share one source.
                val adsFlow = viewModel.debugSettings.adsSource()
                viewModel.stateItem(
                    "Show Ads",
                    "AdMob/affiliate ads on feed; reward ad when changing wallpaper",
                    adsFlow,
                    DebugToggleHandler(adsFlow, 0)
                )
            }
            25 -> viewModel.stateItem("Native UI rendering", null, viewModel.debugSettings.renderFlow(), ToggleCallback(2))
            26 -> {
                val dialogHost = viewModel.dialogHost
                // This is a snapshot of the current license state, and a null value produces the
                // text "None found".
                val entitlements = viewModel.entitlementStore.combinedLicenseState.value
                val summary = entitlements?.let {
                    // joinToString puts the two-space prefix only before the first entry. Example:
                    // two IDs give "  first,\nsecond" after IdLabeler transforms them. A null list
                    // is concatenated below as the text "null".
                    val purchased = it.activeLicenses?.joinToString(",\n", "  ", transform = IdLabeler(13))
                    val unlocked = it.expiredLicenses?.joinToString(",\n", "  ", transform = IdLabeler(14))
                    "licenseStateType: " + it.licenseStateType + "\n\nPurchased Collection IDs: " + purchased +
                            "\n\nReward Unlocked IDs: " + unlocked
                } ?: "None found"
                // The alert's RunAction wraps DebugCommand kind 2, with the button labels "OK" and
                // "Reset All". The alert is shown as a side effect, and Unit is returned.
                dialogHost.showAlert(
                    Dialogs.alert(
                        null,
                        RunAction(DebugCommand(viewModel, 2)),
                        "Entitlements Summary",
                        summary,
                        "OK",
                        "Reset All"
                    )
                )
                unit
            }
            27 -> {
                // The platform decides whether the review prompt appears, so nothing here confirms
                // that it was shown.
                viewModel.reviewPrompter.requestReview()
                unit
            }
            28 -> {
                // Kind 28 is reached from the "Force Crash" row.
                viewModel.debugActions.forceCrash()
                unit
            }
            else -> {
                // Kind 29 and any kind not handled above end up here and reset everything.
                viewModel.debugActions.resetAll()
                unit
            }
        }
    }
}
