package instant

import android.content.Context

/** What holds the context whose instant-app package manager kind 20 of `action.search.loader.LambdaDispatcher` makes. */
interface InstantAppContext {
    val context: Context
}
