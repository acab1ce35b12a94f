package screen

import android.content.Context

/**
 * Holds the screens' state (DefinitionFactory3 kind 6). Kind 21 of the R8-merged
 * `action.search.loader.LambdaDispatcher` reads a configuration flag off its [context]; the DI
 * builds it without one, and nothing in the tree sets it.
 */
class ScreenStateHolder {
    lateinit var context: Context
}
