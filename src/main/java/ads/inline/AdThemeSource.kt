package ads.inline

import app.theme.AdTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * What a NativeAdBinder needs besides its config (its `dependencies`): the theme the ad's texts
 * follow. The binder recolours its headline and body on every value and on night-mode changes.
 */
interface AdThemeSource {
    val primaryText: StateFlow<AdTheme>
}
