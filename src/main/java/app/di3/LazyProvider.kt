/*
 * Defers one scope lookup until invoked. The scope, owner and kind are fixed at construction, and
 * each invoke asks the scope at that moment for the type mapped to the kind.
 */
package app.di3

import app.provider.LazyProvider as DependencyOwner
import coil.ImageLoader
import app.flow5.Navigator as ScreenNavigator
import navigation.ScreenRouter
import player.PlayerController
import org.koin.core.scope.Scope

/** Resolves one dependency from [scope], picked by [kind]; [owner] is expected to be a [LazyKindProvider]. */
class LazyProvider(
    val scope: Scope,
    val owner: DependencyOwner,
    val kind: Int,
) : Function0<Any?> {
    /**
     * After the lookup, each branch casts owner to LazyKindProvider and discards the result. An
     * owner of any other type therefore throws ClassCastException after the dependency is already
     * resolved. Kind 3 and every unlisted kind get ImageLoader.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> scope.get<Any?>(PlayerController::class, null, null).also { owner as LazyKindProvider }
        1 -> scope.get<Any?>(ScreenNavigator::class, null, null).also { owner as LazyKindProvider }
        2 -> scope.get<Any?>(ScreenRouter::class, null, null).also { owner as LazyKindProvider }
        else -> scope.get<Any?>(ImageLoader::class, null, null).also { owner as LazyKindProvider }
    }
}
