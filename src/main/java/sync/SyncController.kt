package sync

import android.content.Context
import auth.TokenProvider

/**
 * The sync controller as the DI builds it (DefinitionDispatcher kind 9), over the application
 * [context] and the [tokenProvider].
 */
class SyncController(val context: Context, val tokenProvider: TokenProvider)
