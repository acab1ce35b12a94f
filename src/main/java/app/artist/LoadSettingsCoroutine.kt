/*
 * Forwards the enabled flag to the wallpaper repository's setVisible.
 */
package app.artist

class LoadSettingsCoroutine(
    val registry: ScreenRegistry,
    val enabled: Boolean
) {
    suspend fun invoke() {
        registry.wallpaperRepository.setVisible(enabled)
    }
}
