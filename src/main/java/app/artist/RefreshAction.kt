package app.artist

import app.content.id.Id
import kotlinx.coroutines.launch

/**
 * A click on an item the registry caches by id: kind 0 opens the item, kind 1 (re)loads it on the
 * registry's scope ([RefreshItemCoroutine]).
 */
internal class RefreshAction(val registry: ScreenRegistry, val id: Id, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> registry.paywallLauncher.navigateTo(id)
            1 -> {
                registry.scope.launch { RefreshItemCoroutine(registry, id).invoke() }
            }
            else -> error("RefreshAction kind $kind is not written: no caller in the tree uses it")
        }
    }
}
