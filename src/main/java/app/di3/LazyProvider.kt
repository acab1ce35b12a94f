package app.di3

import component.DependencyOwner
import image.ImageLoader
import navigation.ScreenNavigator
import navigation.ScreenRouter
import player.PlayerController
import scope.Scope

/** Resolves one dependency from [scope], picked by [kind]; [owner] is expected to be a [LazyKindProvider]. */
class LazyProvider(
    val scope: Scope,
    val owner: DependencyOwner,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds above 2 all fall through to ImageLoader, so a wrong number still resolves something
     * instead of failing.
     */
    override fun invoke(): Any? = when (kind) {
        // The cast throws ClassCastException when owner is not a LazyKindProvider, but only after
        // the lookup has already run.
        0 -> scope.a(null, PlayerController::class, null).also { owner as LazyKindProvider }
        1 -> scope.a(null, ScreenNavigator::class, null).also { owner as LazyKindProvider }
        2 -> scope.a(null, ScreenRouter::class, null).also { owner as LazyKindProvider }
        else -> scope.a(null, ImageLoader::class, null).also { owner as LazyKindProvider }
    }
}
