package theme

/**
 * Each theme slot with its option of [state] (kind 24 of the R8-merged
 * `action.search.loader.LambdaDispatcher`, which stays out of the build); the pairing is the
 * one that kind makes: System the selected option, Light the system one, Dark the light one.
 */
class ThemeOverview(private val state: ThemeState) : () -> Map<ThemeSlot, Any?> {
    override fun invoke(): Map<ThemeSlot, Any?> = mapOf(
        ThemeSlot.System to state.selectedThemeState.value,
        ThemeSlot.Light to state.systemThemeState.value,
        ThemeSlot.Dark to state.lightThemeState.value,
    )
}
