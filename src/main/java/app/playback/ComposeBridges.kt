package app.playback

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass

/**
 * Library composables in the compiled form the playback content lambdas call them (an explicit
 * [Composer] argument), for Kotlin written that way: each body runs the composable in a composable
 * lambda invoked with the caller's composer.
 */
object ComposeBridges {
    /** `LocalViewModelStoreOwner.current`: the composition's view-model store owner, if any. */
    @JvmStatic
    fun currentOwner(composer: Composer): ViewModelStoreOwner? =
        composed(composer, 0) { LocalViewModelStoreOwner.current }

    /** `viewModel(modelClass, owner, factory = factory, extras = extras)`, no key. */
    @JvmStatic
    fun <VM : ViewModel> resolveViewModel(modelClass: KClass<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer): VM =
        composed(composer, 0) { viewModel(modelClass, owner, null, factory, extras) }

    /** `Box(modifier)`: an empty box laid out by [modifier]. */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        composed(composer, changed) { Box(modifier) }
    }

    /** Runs [content] with the caller's [composer] and [changed] flags, returning its value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> composed(composer: Composer, changed: Int, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, changed)
}

/** The composer's `skipping`, under the name the compiled bodies read it. */
fun Composer.isSkipping(): Boolean = skipping

/** Ends the replace group the body opened (`startReplaceGroup`/`startReplaceableGroup`). */
fun Composer.endGroup(@Suppress("UNUSED_PARAMETER") flag: Boolean) = endReplaceGroup()
