/*
 * Builds the remaining settings and debug menu elements lazily by kind: headings, the footer,
 * toggle rows, selectors and navigation rows. Rows that trigger side effects wrap a
 * DebugMenuBuilder of a higher kind in RunAction, so reset, crash and review run only on click.
 * Kinds 6 and 8 return StateFlows of display text rather than rows. Kinds 7 and 10 return
 * selectors for themes and app icons. Kind 29 and any higher kind fall to the OSS licenses row.
 */
package app.debug

import app.feed.render.ClickAction as RunAction
import app.debug.FooterViewState as FooterItem
import app.debug.HeadingViewState as HeadingItem
import app.artist.ActionDispatcher
import app.artist.PayloadAction
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.FolderId
import app.content.id.RemixId as WallpaperId
import app.navigation.ArbitratedScreenArgument as DefaultPaywallArgument
import app.navigation.FolderScreenArgument as FolderArgument
import app.navigation.InternalScreenArgument as NativePaywallArgument
import app.navigation.OssLicensesScreenArgument
import app.navigation.ErrorScreenArgument as RewardAdErrorArgument
import app.navigation.WallpaperShowcaseScreenArgument as WallpaperArgument
import app.reward.error.RewardAd
import callbacks.ToggleCallback
import deferred.DeferredCall
import format.styledTextOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import session.SessionDefaults
import styledtext.textBlock
import typography.TextRole

class DebugMenuItemProvider(
    val viewModel: SettingsItemFactory,
    val kind: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> HeadingItem(styledTextOf(viewModel.strings.getString("about")))
            1 -> viewModel.createPermissionItem(
                "Reset All",
                "Reset onboarding/entitlements + sign out",
                RunAction(DebugMenuBuilder(viewModel, 29))
            )
            2 -> HeadingItem(styledTextOf(viewModel.strings.getString("settings")))
            3 -> viewModel.createPermissionItem(
                "Force Crash",
                "Test crash reporting",
                RunAction(DebugMenuBuilder(viewModel, 28))
            )
            4 -> {
                val strings = viewModel.strings
                val label = "${strings.getString("copyrightSansYear")} ${strings.environment.currentYear()},\n" +
                        "${strings.getString("legalCompanyName")}.\n${strings.getString("madeByTeam")}"
                val credits = viewModel.creditsPolicy
                // When hideMadeByTeam is set, the credit text is replaced with an empty string,
                // and the line break before it stays in place.
                val text = if (credits.settings.values.hideMadeByTeam.value) {
                    label.replace(credits.strings.getString("madeByTeam"), "")
                } else {
                    label
                }
                FooterItem(listOf(textBlock(text, TextRole.FOOTNOTE)))
            }
            5 -> HeadingItem(styledTextOf("Request Permissions"))
            // Eagerly starts collecting in viewModel.scope right away. The placeholder is shown
            // until the first account email arrives.
            6 -> DisplayTextFlow(viewModel.accountStore.accountEmail, 0)
                .stateIn(viewModel.scope, SharingStarted.Eagerly, SessionDefaults.placeholder())
            // Kind 0 of ChoiceItemProvider serves the theme choice, and kind 1 below serves the
            // app icon choice.
            7 -> ChoiceItemProvider(viewModel.themeChoiceState, viewModel, 0)
            8 -> DisplayTextFlow(viewModel.accountStore.accountId, 1)
                .stateIn(viewModel.scope, SharingStarted.Eagerly, SessionDefaults.placeholder())
            9 -> viewModel.stateItem(
                "Native Collection Screen",
                null,
                viewModel.debugSettings.nativeCollectionFlow(),
                ToggleCallback(2)
            )
            10 -> ChoiceItemProvider(viewModel.appIconChoiceState, viewModel, 1)
            11 -> viewModel.createPermissionItem("Open to System App Info", null, viewModel.screens.openAppInfo)
            12 -> viewModel.createPermissionItem(
                viewModel.strings.getString("licenses"),
                null,
                RunAction(ActionDispatcher(viewModel.screens, 11))
            )
            13 -> viewModel.createPermissionItem(
                "Request Review",
                "(may or may not display)",
                RunAction(DebugMenuBuilder(viewModel, 27))
            )
            14 -> {
                val strings = viewModel.strings
                val openInAppStore = strings.getString("openInAppStore")
                val openInGooglePlay = strings.getString("openInGooglePlay")
                // Platform ordinal 0 uses the Google Play label, and every other platform uses the
                // App Store label.
                val title = if (strings.environment.platform.ordinal == 0) openInGooglePlay else openInAppStore
                viewModel.createPermissionItem(title, null, RunAction(ActionDispatcher(viewModel.screens, 15)))
            }
            15 -> HeadingItem(styledTextOf("Screen shortcuts"))
            16 -> HeadingItem(styledTextOf("Wallpaper screens:"))
            17 -> {
                // The wallpaper navigation is held in a PayloadAction and deferred through
                // DeferredCall, so it runs only when the row is clicked.
                val payload = PayloadAction(
                    viewModel.screens,
                    WallpaperArgument(WallpaperId("a~sampleartist_d4215991"), null),
                    1
                )
                viewModel.createPermissionItem(
                    " \u21b3 Wallpaper (Single) screen",
                    null,
                    RunAction(DeferredCall(payload, 11))
                )
            }
            18 -> {
                val payload = PayloadAction(
                    viewModel.screens,
                    WallpaperArgument(WallpaperId("a~nightdrive_a84e29a4"), null),
                    1
                )
                viewModel.createPermissionItem(
                    " \u21b3 Wallpaper (Collection) screen",
                    null,
                    RunAction(DeferredCall(payload, 11))
                )
            }
            19 -> {
                val payload = PayloadAction(
                    viewModel.screens,
                    RewardAdErrorArgument(RewardAd(WallpaperId("a~lumen_0e732a6f"), "Error message")),
                    1
                )
                // The reward-ad error screen uses the same deferred PayloadAction pattern as the
                // two wallpaper rows above.
                viewModel.createPermissionItem(
                    " \u21b3 Reward Ad Error screen",
                    null,
                    RunAction(DeferredCall(payload, 11))
                )
            }
            20 -> viewModel.stateItem(
                "Feed Paging",
                null,
                viewModel.debugSettings.feedPagingFlow(),
                ToggleCallback(2)
            )
            // stateForResource is called while the row is built, not when it is clicked.
            21 -> viewModel.createPermissionItem("Artist screen", null, viewModel.screens.stateForResource(ArtistId("a~lumen")))
            22 -> viewModel.createPermissionItem(
                "All Artists screen (debug)",
                null,
                RunAction(ActionDispatcher(viewModel.screens, 4))
            )
            23 -> viewModel.createPermissionItem(
                "Collection screen",
                null,
                viewModel.screens.stateForResource(CollectionId("nightdrive~dunes"))
            )
            24 -> viewModel.createPermissionItem(
                viewModel.strings.getString("account"),
                null,
                RunAction(ActionDispatcher(viewModel.screens, 14))
            )
            25 -> viewModel.createPermissionItem(
                "Seen on Folder screen",
                null,
                viewModel.screens.stateForArgument(FolderArgument(FolderId("f~studio")))
            )
            26 -> HeadingItem(styledTextOf("Paywall screens:"))
            27 -> viewModel.createPermissionItem(
                " \u21b3 Default",
                null,
                viewModel.screens.stateForArgument(DefaultPaywallArgument(false, false, null))
            )
            28 -> viewModel.createPermissionItem(
                " \u21b3 Native",
                null,
                viewModel.screens.stateForArgument(NativePaywallArgument(false, false, null))
            )
            else -> viewModel.createPermissionItem("OSS Licenses screen", null, viewModel.screens.stateForArgument(OssLicensesScreenArgument.INSTANCE))
        }
    }
}
