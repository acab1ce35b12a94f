package services

import android.content.Context

/** A context handed to a [ServiceManager] (kind 14 of `action.search.loader.LambdaDispatcher`). */
class ContextService(val context: Context)
