package compose.resource

import android.content.Context
import loader.loadComposition
import state.MutableValue

/**
 * Loads a composition from [source] until [stateHolder] reports it as loaded. After a failure,
 * [onRetry] decides whether another attempt is made; the last failure is reported to the state
 * if nothing completed it.
 */
internal class ResourceLoadJob(
    private val onRetry: suspend (Int, Throwable) -> Boolean,
    private val context: Context,
    private val source: CompositionSpec,
    private val basePath: String?,
    private val subPath: String?,
    private val extension: String,
    private val suffix: String?,
    private val stateHolder: MutableValue<CompositionState>,
) {
    suspend fun run() {
        var attempt = 0
        var error: Throwable? = null
        // The first attempt runs without asking onRetry. Later ones pass the failure count and the
        // last error, which is non-null because attempt only rises in the catch.
        while (!stateHolder.value.loaded.value && (attempt == 0 || onRetry(attempt, error!!))) {
            try {
                // Folders get a trailing slash, the extension a leading period:
                val base =
                    basePath?.takeUnless { it.isBlank() }?.let {
                        if (it.endsWith('/')) it else "$it/"
                    }
                val sub =
                    subPath?.takeUnless { it.isBlank() }?.let {
                        if (it.endsWith('/')) it else "$it/"
                    }
                // For example, "json" becomes ".json", while ".json" and blank values stay as
                // given.
                val ext = if (extension.isBlank() || extension.startsWith(".")) extension else ".$extension"
                val new = loadComposition(context, source, base, sub, ext, suffix)
                val result = stateHolder.value
                // Locking the state object keeps completion and failure reporting exclusive.
                // Whichever comes first wins, and the other is skipped.
                synchronized(result) {
                    if (!result.completed.value) {
                        result.composition.value = new
                        result.host.complete(new)
                    }
                }
            } catch (e: Throwable) {
                error = e
                attempt++
            }
        }
        val lastError = error
        // Only the last failure is reported, and only when nothing has completed the state.
        if (!stateHolder.value.completed.value && lastError != null) {
            val result = stateHolder.value
            synchronized(result) {
                if (!result.completed.value) {
                    result.error.value = lastError
                    result.host.completeExceptionally(lastError)
                }
            }
        }
    }
}
