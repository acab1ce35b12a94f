/*
 * Forwards the enabled flag to the wallpaper repository's setEnabled.
 */
package app.artist

class LoadPagesCoroutine(
    val registry: ScreenRegistry,
    val enabled: Boolean
) {
    suspend fun invoke() {
        registry.wallpaperRepository.setEnabled(enabled)
    }
}
