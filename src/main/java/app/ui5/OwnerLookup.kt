/*
 * Finds the ViewOwner for the current composition, trying three sources in order: a value provided
 * through ownerLocal, then the nearest view from the current one upward that holds an owner, then
 * the context chain. It must run inside composition, since it opens two groups on the composer and
 * closes both before returning.
 */
package app.ui5

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.compose.ComposeRecomposer
import app.compose.RecomposerDefaults
import app.compose.ViewSpec
import app.ui.render2.OwnerFinder
import app.ui.render2.ViewOwner

object OwnerLookup {
    /**
     * Defaults to null via NullProvider, so the view and context fallbacks apply unless an owner
     * is provided.
     */
    val ownerLocal: ViewSpec = ViewSpec(NullProvider, RecomposerDefaults.Default)

    fun currentOwner(composer: ComposeRecomposer): ViewOwner? {
        composer.startGroup(-2068013981)
        var owner: ViewOwner? = composer.consume(ownerLocal) as ViewOwner?
        composer.startGroup(1680121597)
        if (owner == null) {
            val view = composer.consume(LocalView) as View

            // Walks from the current view through each parent until parentOf yields null, keeping
            // the first that holds an owner.
            val sequence = generateSequence(view, OwnerFinder.parentOf)
            val filtered = sequence.filter(OwnerFinder.holdsOwner)
            owner = filtered.firstOrNull() as ViewOwner?
        }
        composer.endGroup(false)
        if (owner == null) {
            val context = composer.consume(LocalContext) as Context

            // Unwrap the context chain until an owner is found
            var context2: Context? = context
            // Each ContextWrapper that is not itself a ViewOwner is replaced by its base context;
            // reaching a context that is not a ContextWrapper ends the search with null.
            while (true) {
                if (context2 is ContextWrapper) {
                    if (context2 !is ViewOwner) {
                        context2 = context2.baseContext
                        continue
                    }
                } else {
                    context2 = null
                }
                owner = context2 as ViewOwner?
                break
            }
        }
        composer.endGroup(false)
        return owner
    }
}
