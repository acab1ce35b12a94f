package app.playback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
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

    /** `Image(painter, ...)`; bit 5 of [default] takes the library's alpha. */
    @JvmStatic
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int) {
        composed(composer, changed) { Image(painter, contentDescription, modifier, alignment, contentScale, if (default and 32 != 0) DefaultAlpha else alpha, colorFilter) }
    }

    /** `AnimatedVisibility(visible, ...)` over a tree's content lambda; a null argument takes the library's default. */
    @JvmStatic
    fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: ComposableLambda, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") default: Int) {
        composed(composer, changed) {
            AnimatedVisibility(visible, modifier ?: Modifier, enter ?: fadeIn() + expandIn(), exit ?: shrinkOut() + fadeOut(), label ?: "AnimatedVisibility") {
                content.invoke(this, currentComposer, 0)
            }
        }
    }

    /**
     * Runs a composable slot lambda of the tree with [composer] and no changed flags: a Compose
     * `ComposableLambda` through its own invoke, a restart lambda class as its `(Composer, Int)`.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invokeSlot(content: Any, composer: Composer) {
        if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(composer, 0)
        else (content as (Composer, Int) -> Any?)(composer, 0)
    }

    /** As [invokeSlot], for a slot taking one argument ([argument], e.g. a scaffold's padding). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invokeSlot(content: Any, argument: Any?, composer: Composer) {
        if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(argument, composer, 0)
        else (content as (Any?, Composer, Int) -> Any?)(argument, composer, 0)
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

/** Compose's composable-lambda factory in the compiled form the lambdas call it: `(key, block, composer)`. */
object ComposableLambdas {
    /** The composition's lambda for [key] (tracked), holding [block] (a restart lambda of the tree). */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}

/**
 * Material 3 composables in the compiled form the lambdas call them: explicit [Composer], changed
 * flags and the `$default` mask (bit n set: the n-th parameter takes its default).
 */
object MaterialBridges {
    /** `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun surface(
        modifier: Modifier?,
        shape: androidx.compose.ui.graphics.Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: androidx.compose.foundation.BorderStroke?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeBridges.composed(composer, 0) {
            val surfaceColor = if (default and 4 != 0) androidx.compose.material3.MaterialTheme.colorScheme.surface else androidx.compose.ui.graphics.Color(color.toULong())
            androidx.compose.material3.Surface(
                modifier = if (default and 1 != 0) Modifier else modifier!!,
                shape = if (default and 2 != 0) androidx.compose.ui.graphics.RectangleShape else shape!!,
                color = surfaceColor,
                contentColor = if (default and 8 != 0) androidx.compose.material3.contentColorFor(surfaceColor) else androidx.compose.ui.graphics.Color(contentColor.toULong()),
                tonalElevation = if (default and 16 != 0) 0.dp else tonalElevation.dp,
                shadowElevation = if (default and 32 != 0) 0.dp else shadowElevation.dp,
                border = if (default and 64 != 0) null else border,
            ) {
                ComposeBridges.invokeSlot(content, androidx.compose.runtime.currentComposer)
            }
        }
    }

    /**
     * `Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
     * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content)`;
     * the lambdas are composable lambdas of the tree (`(Composer, Int)`, the content
     * `(PaddingValues, Composer, Int)`).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun scaffold(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        fun slot(lambda: Any?): @androidx.compose.runtime.Composable () -> Unit =
            { if (lambda != null) ComposeBridges.invokeSlot(lambda, androidx.compose.runtime.currentComposer) }
        ComposeBridges.composed(composer, 0) {
            val background = if (default and 64 != 0) androidx.compose.material3.MaterialTheme.colorScheme.background else androidx.compose.ui.graphics.Color(containerColor.toULong())
            androidx.compose.material3.Scaffold(
                modifier = if (default and 1 != 0) Modifier else modifier!!,
                topBar = if (default and 2 != 0) ({}) else slot(topBar),
                bottomBar = if (default and 4 != 0) ({}) else slot(bottomBar),
                snackbarHost = if (default and 8 != 0) ({}) else slot(snackbarHost),
                floatingActionButton = if (default and 16 != 0) ({}) else slot(floatingActionButton),
                floatingActionButtonPosition = when {
                    default and 32 != 0 -> androidx.compose.material3.FabPosition.End
                    floatingActionButtonPosition == 0 -> androidx.compose.material3.FabPosition.Start
                    floatingActionButtonPosition == 1 -> androidx.compose.material3.FabPosition.Center
                    floatingActionButtonPosition == 3 -> androidx.compose.material3.FabPosition.EndOverlay
                    else -> androidx.compose.material3.FabPosition.End
                },
                containerColor = background,
                contentColor = if (default and 128 != 0) androidx.compose.material3.contentColorFor(background) else androidx.compose.ui.graphics.Color(contentColor.toULong()),
                contentWindowInsets = if (default and 256 != 0) androidx.compose.material3.ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            ) { padding ->
                ComposeBridges.invokeSlot(content, padding, androidx.compose.runtime.currentComposer)
            }
        }
    }

    /** The Material theme's colour scheme (`MaterialTheme.colorScheme`). */
    @JvmStatic
    fun colorScheme(composer: Composer): androidx.compose.material3.ColorScheme =
        ComposeBridges.composed(composer, 0) { androidx.compose.material3.MaterialTheme.colorScheme }

    /** The Material theme's background colour (`MaterialTheme.colorScheme.background`). */
    @JvmStatic
    fun backgroundColor(composer: Composer): androidx.compose.ui.graphics.Color =
        ComposeBridges.composed(composer, 0) { androidx.compose.material3.MaterialTheme.colorScheme.background }
}

/** Sizes in the compiled form the lambdas write them: a packed `DpSize` (width in the high 32 bits) and `size(modifier, w, h)`. */
object DpSizes {
    @JvmStatic
    fun width(packed: Long): androidx.compose.ui.unit.Dp = Float.fromBits((packed shr 32).toInt()).dp

    @JvmStatic
    fun height(packed: Long): androidx.compose.ui.unit.Dp = Float.fromBits(packed.toInt()).dp

    @JvmStatic
    fun size(modifier: Modifier, width: androidx.compose.ui.unit.Dp, height: androidx.compose.ui.unit.Dp): Modifier =
        modifier.then(Modifier.size(width, height))
}
