/*
 * Recolors the binder's headline and body texts on each configuration change, using night mode
 * from the new uiMode and the binder's current theme value.
 */
package ads.inline

import android.content.ComponentCallbacks
import app.theme.AdTheme

class ConfigurationListener(
  private val owner: NativeAdBinder,
) : ComponentCallbacks {
  override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
    val isDark = (newConfig.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
      android.content.res.Configuration.UI_MODE_NIGHT_YES
    // Before a headline view is bound, there is nothing to recolor.
    val context = owner.headlineView?.context ?: return
    NativeAdBinder.applyTextColors(
      binder = owner,
      context = context,
      theme = owner.dependencies.primaryText.value as AdTheme,
      isNightMode = isDark,
    )
  }

  override fun onLowMemory() = Unit
}
