/*
 * Handles an index picked from a selector. Kind 0 treats the index as an app icon entry, and any
 * other kind treats it as a position in the view model's theme list. An icon that needs a purchase
 * opens the paywall instead of changing anything. Otherwise a confirmation dialog is shown, and
 * the switch happens only when the user confirms.
 */
package app.debug

import actions.NoAction
import app.feed.render.ClickAction as RunAction
import app.exhibit.PremiumOptions
import appicon.AppIcon
import dialogs.Dialogs

class DebugMenuIntAction(
    val viewModel: SettingsItemFactory,
    val kind: Int
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val entitlement = viewModel.appIconCatalog.infoFor(AppIcon.entries[index]).entitlement
                // A non-null result means a purchase is required, so the paywall opens for that
                // entitlement. The icon is not changed in that case.
                if (viewModel.purchaseRequiredFor(entitlement) != null) {
                    viewModel.paywallLauncher.openPremium(false, false, PremiumOptions(entitlement))
                } else {
                    val strings = viewModel.strings
                    val title = strings.getString("changeAppIconTitle")
                    val message = strings.getString("changeAppIconMessage")
                    // On confirm, AppIconSwitcher kind 0 saves the icon and toggles the launcher
                    // components. Cancel runs NoAction.
                    val confirmAction = RunAction(AppIconSwitcher(viewModel, index, 0))
                    val confirm = strings.getString("confirm")
                    val dialog = Dialogs.confirmation(
                        confirmAction,
                        NoAction,
                        title,
                        message,
                        confirm,
                        strings.getString("cancel")
                    )
                    viewModel.dialogHost.showAlert(dialog)
                }
            }
            else -> viewModel.themeState.setTheme(viewModel.themes[index])
        }
        return unit
    }
}
