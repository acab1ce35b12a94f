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

/** `skipToGroupEnd()`, under the name the scaffold bodies call it. */
fun Composer.skipToGroupEnding() = skipToGroupEnd()

/** The composer's `compoundKeyHash`, under the name the scaffold bodies read it. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val Composer.compositeKeyHash: Int get() = compoundKeyHash

/** Closes what the body opened last: the layout node when [node], else the replaceable group. */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceableGroup()

/**
 * The feed's composables (app.feed's `FeedComposablesKt`) in the compiled form the playback
 * lambdas call them: explicit [Composer], and for `renderWithState` the `$default` mask (bit 2 the
 * modifier, 3 the top-bar offset, 4 the content offset, 5 the shadow alpha).
 */
object FeedComposableBridges {
    @JvmStatic
    fun renderWithState(
        render: app.render.Render,
        viewState: app.feed.FeedViewState,
        modifier: Modifier?,
        topBarOffset: app.ui.offset.TopBarOffsetProvider?,
        contentOffset: app.ui.offset.ContentOffsetProvider?,
        shadowAlpha: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeBridges.composed(composer, 0) {
            app.feed.renderWithState(
                render,
                viewState,
                if (default and 4 != 0) Modifier else modifier!!,
                if (default and 8 != 0) null else topBarOffset,
                if (default and 16 != 0) null else contentOffset,
                if (default and 32 != 0) 1f else shadowAlpha,
            )
        }
    }

    @JvmStatic
    fun renderFeedGrid(
        render: app.render.Render,
        feedViewSpec: app.feed.FeedViewSpec,
        row: app.feed.FeedRow,
        lazyGridState: androidx.compose.foundation.lazy.grid.LazyGridState,
        composer: Composer,
        changed: Int,
    ) {
        ComposeBridges.composed(composer, 0) { app.feed.renderFeedGrid(render, feedViewSpec, row, lazyGridState) }
    }
}
