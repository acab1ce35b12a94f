/*
 * Reports dark mode when the system is in night mode; otherwise, on Android versions before 10,
 * power save mode decides.
 */
package app.theme

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import app.actions.DarkModeLambda
import app.context.ContextHolder
import app.powersave.PowerSaveMonitor
import appstate.AppHolder

class DarkThemeDetector(
  val contextProvider: ContextHolder,
  val preferences: PowerSaveMonitor,
) : ThemeChecker {
  @JvmField val darkModeLazy: Lazy<Any> = lazy(DarkModeLambda(this, 1))
  val darkModeState by darkModeLazy

  fun isDarkMode(): Boolean {
    val configuration = contextProvider.context.resources.configuration
    // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES returns here, so undefined and
    // no both fall through.
    if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES) {
      return true
    }
    val application: Application? = AppHolder.application
    // Before Android 10 the power save setting decides.
    return Build
      .VERSION.SDK_INT < Build.VERSION_CODES.Q && preferences.powerSaveMode
  }
}
