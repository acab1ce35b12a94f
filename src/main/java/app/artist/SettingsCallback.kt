package app.artist

import kotlinx.coroutines.launch

/**
 * A data-consent switch's change, saved through the registry's account repository on its scope:
 * kind 0 (notifications) its enabled flag ([LoadPagesCoroutine]), kind 1 (newsletter) its visible
 * flag ([LoadSettingsCoroutine]).
 */
internal class SettingsCallback(val registry: ScreenRegistry, val kind: Int) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        when (kind) {
            0 -> registry.scope.launch { LoadPagesCoroutine(registry, enabled).invoke() }
            1 -> registry.scope.launch { LoadSettingsCoroutine(registry, enabled).invoke() }
            else -> error("SettingsCallback kind $kind is not written: no caller in the tree uses it")
        }
    }
}
