package app.flow7

/**
 * Something that loads its content when asked; [LoadingResetSuspend] awaits [load] before it
 * clears the loading flag and dismisses the sheet.
 */
fun interface LoadingSource {
    suspend fun load()
}
