/*
 * Applies a choice made in a debug or settings selector, as a no-argument function that can be
 * wrapped as a click action. With kind 0, value is a SettingsItemFactory and index points into
 * AppIcon.entries. The chosen icon is saved in the icon preferences, then every icon entry is
 * walked so that the launcher component for the chosen icon is enabled and the others are
 * disabled. Any other kind treats value as a ChoiceSelector and passes the index on to it. Both
 * paths return Unit.
 */
package app.debug

import android.content.ComponentName
import android.content.pm.PackageManager
import appicon.AppIcon
import appicon.AppIconControllerImpl
import app.debug.ChoiceItemProvider as ChoiceSelector
import java.io.PrintWriter
import java.io.StringWriter

class AppIconSwitcher(
    val value: Any?,  // SettingsItemFactory or ChoiceSelector, depending on kind
    val index: Int,
    val kind: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val factory = value as SettingsItemFactory
                val icons = AppIcon.entries
                // Index must lie inside AppIcon.entries or this lookup throws
                // IndexOutOfBoundsException before anything is changed.
                val appIcon = icons[index]
                // The preference is written before any component is toggled, so it holds the new
                // icon even if some toggles below fail.
                factory.iconPreferences.selectedAppIcon().value = appIcon
                val controller = factory.appIconController as AppIconControllerImpl
                val context = controller.context
                val packageName = controller.buildConfig.applicationId()
                // only the activity alias of the chosen icon stays enabled
                for (icon in icons) {
                    try {
                        // An ordinal with no name here throws NoWhenBranchMatchedException, which
                        // the catch below absorbs, leaving that entry's component as it was.
                        val activityName = when (icon.ordinal) {
                            0 -> "telmeto.activity.MainCelebration"
                            1 -> "telmeto.activity.MainActivity"
                            2 -> "telmeto.activity.MainIvory"
                            3 -> "telmeto.activity.MainMidnight"
                            4 -> "telmeto.activity.MainPlusStandardDark"
                            5 -> "telmeto.activity.MainPlusStandardLight"
                            6 -> "telmeto.activity.MainPlusUnlimitedDark"
                            7 -> "telmeto.activity.MainPlusUnlimitedLight"
                            8 -> "telmeto.activity.MainSlate"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val name = ComponentName(packageName, activityName)
                        // Example: index 3 enables the component mapped to ordinal 3 and disables
                        // the components of every other entry.
                        val state = if (appIcon == icon) {
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        } else {
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        }
                        // DONT_KILL_APP asks the package manager not to stop the running process
                        // while the component state changes.
                        context.packageManager.setComponentEnabledSetting(name, state, PackageManager.DONT_KILL_APP)
                    } catch (e: Exception) {
                        // a failing alias must not stop the remaining ones
                        val writer = StringWriter()
                        e.printStackTrace(PrintWriter(writer))
                        writer.toString()
                    }
                }
            }
            else -> {
                val selector = value as ChoiceSelector
                // Reselecting the index that is already selected calls nothing.
                if (selector.selectedIndex != index) {
                    selector.onSelect(index)
                }
            }
        }
        return Unit
    }
}
