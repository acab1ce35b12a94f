package app.ui.screen

import androidx.compose.foundation.verticalScroll
import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.state.AlertViewState
import dialogs.OkDialogViewState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import app.feed.render.renderView
import app.render.Render
import carousel.CarouselPageViewState
import carousel.CarouselViewSpec
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.modifier.insetsPadding
import androidx.compose.ui.graphics.Color
import app.screen.ScreenModel
import kotlinx.coroutines.flow.StateFlow
import navhost.NavigationHosts
import theme.ThemeScheme
import units.ColorOptional

/** Screen-level helpers shared by many callers. */

object ScreenComposables {
    /** [value] sp (Java gets it as the packed long). */
    @JvmStatic
    @JvmName("spFromInt")
    fun spFromInt(value: Int): TextUnit = value.sp

    /** Sizes can be compared or combined only when both are specified and of one unit type. */
    @JvmStatic
    @JvmName("checkArithmetic")
    fun checkArithmetic(first: TextUnit, second: TextUnit) {
        require(first.type != TextUnitType.Unspecified && second.type != TextUnitType.Unspecified) {
            "Cannot perform operation for Unspecified type."
        }
        require(first.type == second.type) { "Cannot perform operation for ${first.type} and ${second.type}" }
    }

    /**
     * Collects [flow] into [collector] in a new coroutine of [scope]; the returned job stops the
     * collection.
     */
    @JvmStatic
    fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }

    /**
     * Collects [flow] into [collector] in a new coroutine running on [context] (a dispatcher, as
     * `app.screen.StateBinder` hands in); the returned job stops the collection.
     */
    @JvmStatic
    fun <T> launchCollect(flow: Flow<T>, context: CoroutineContext, collector: FlowCollector<T>): Job =
        CoroutineScope(context).launch { flow.collect(collector) }

    /**
     * The window's size in pixels (width, height): the window manager's current bounds from
     * Android 11 on, before that the activity's display metrics.
     */
    @JvmStatic
    fun getWindowSize(windowManager: WindowManager, activity: Activity): Pair<Int, Int> =
        if (Build.VERSION.SDK_INT >= 30) {
            windowManager.currentWindowMetrics.bounds.let { it.width() to it.height() }
        } else {
            activity.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        }

    /** An alert with [title] and [message] whose one button only closes it. */
    fun buildOkDialog(title: String, message: String): AlertViewState = OkDialogViewState(title, message)

    /**
     * The main window's themed screen (`MainContentLambda` kind 0, over MainActivity's
     * `panelsState`): Material 3 drawn in the colours of the theme scheme [model] holds (its
     * secondary action, the theme state's selected `ThemeScheme`), on a surface of the scheme's
     * background filling the window. The scheme's unset optional slots keep the base scheme's
     * colour (dark or light as the scheme is); the slots go to Material 3's as the first commit's
     * `proto.UiUtils.colorSchemeFor` hands them on. The surface hosts the navigator's screens (the
     * app's navigation graph, started at the model's start route, following its commands).
     */
    @JvmStatic
    @Composable
    fun renderAppTheme(model: ScreenModel) {
        val scheme by (model.secondaryAction as StateFlow<ThemeScheme>).collectAsState()
        val colors = scheme.colors
        val base = if (scheme.isDark) darkColorScheme() else lightColorScheme()
        fun color(packed: Long) = Color(packed.toULong())
        fun color(slot: ColorOptional?, fallback: Color) = slot?.let { color(it.value) } ?: fallback
        val colorScheme = base.copy(
            primary = color(colors.primary),
            onPrimary = color(colors.onPrimary, base.onPrimary),
            secondary = color(colors.secondary),
            onSecondary = color(colors.onSecondary, base.onSecondary),
            tertiary = color(colors.tertiary, base.tertiary),
            onTertiary = color(colors.onTertiary, base.onTertiary),
            background = color(colors.background),
            onBackground = color(colors.onBackground, base.onBackground),
            surface = color(colors.surface),
            onSurface = color(colors.onSurface, base.onSurface),
            surfaceVariant = color(colors.surfaceVariant),
            onSurfaceVariant = color(colors.onSurfaceVariant),
            outline = color(colors.outline),
            scrim = color(colors.scrim, base.scrim),
        )
        MaterialTheme(colorScheme = colorScheme) {
            Surface(Modifier.fillMaxSize(), color = colorScheme.background) {
                NavigationHosts.NavHost(model, Modifier.fillMaxSize(), NavigationHosts.appGraph(Modifier.fillMaxSize()))
                NavigationHosts.BottomSheet(model.screenState)
            }
        }
    }

    /**
     * One page of a carousel pager (`app/navigation/screens/ScreenContentLambda.kt`'s page
     * lambda): the page's view drawn through [render] at the spec's page width and height,
     * clickable when the page has a click action. [pagerScope], [index], [pagerState] and
     * [itemCount] place the page in its pager.
     */
    @Composable
    internal fun renderMediaItem(
        pagerScope: PagerScope,
        render: Render,
        viewSpec: CarouselViewSpec,
        index: Int,
        pagerState: PagerState,
        pageViewState: CarouselPageViewState,
        itemCount: Int,
    ) {
        val size = Modifier.width(viewSpec.pageWidth).height(viewSpec.height)
        val onClick = pageViewState.onClick
        renderView(render, pageViewState.view, if (onClick == null) size else size.clickable { onClick.invoke() })
    }

    /**
     * The wallpaper showcase's preview dialog over its [state] (`ScaffoldContentLambda` kind 0), in
     * compiled form: nothing in the tree says what it draws, so it lays out an empty box by
     * [modifier].
     */
    @JvmStatic
    fun renderPreviewDialog(render: Render, state: app.showcase2.ShowcaseState, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        app.playback.ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * A collection preview's footer as a text row (re-run by `app.playback.ActionInvoker`): its
     * title, then its price when it has one, in [color], laid out by [modifier].
     */
    @JvmStatic
    @JvmName("renderTextRow")
    @Composable
    fun renderTextRow(render: Render, footer: app.collection.viewstate.CollectionPreviewFooterViewState, color: Color, modifier: Modifier) {
        androidx.compose.foundation.layout.Row(modifier) {
            androidx.compose.foundation.text.BasicText(footer.title.describe(), style = androidx.compose.ui.text.TextStyle(color = color))
            footer.price?.let { androidx.compose.foundation.text.BasicText(it.describe(), style = androidx.compose.ui.text.TextStyle(color = color)) }
        }
    }

    /**
     * The reward-ad screen's header over its loaded [state] (`app.ui2.ComposeContentLambda` kind 12,
     * above the upgrade body), in compiled form: what the state holds above its promo, laid out by
     * [modifier] as a column that scrolls where its fixed height is short: the toolbar's title, the messages, the error message and the action button.
     */
    @JvmStatic
    fun renderRewardHeader(render: Render, state: app.reward.Success, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        app.playback.ComposeBridges.composed(composer, 0) {
            androidx.compose.foundation.layout.Column(modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                (listOfNotNull(state.toolbarViewState.title) + state.messages + listOfNotNull(state.errorMessage))
                    .filterIsInstance<app.ui.compose.TextItem>().forEach { androidx.compose.material3.Text(it.text.describe()) }
                (state.actionButton as? app.ui.compose.ButtonRow)?.let { app.ui.button.renderButton(render, it.buttonContent) }
            }
        }
    }

    /**
     * A collection's preview in a grid cell (`app.compose.content.SurfaceComposableLambda` kind 0),
     * in compiled form: the preview as the collection screen draws it, placed by [alignment] in a
     * box laid out by [modifier].
     */
    @JvmStatic
    fun renderCollectionGrid(render: Render, state: app.collection.viewstate.CollectionPreviewViewState, modifier: Modifier, alignment: androidx.compose.ui.Alignment, composer: androidx.compose.runtime.Composer, changed: Int) {
        app.playback.ComposeBridges.composed(composer, 0) {
            androidx.compose.foundation.layout.Box(modifier, contentAlignment = alignment) { app.collection.viewstate.renderCollectionPreview(render, state, Modifier) }
        }
    }

    /** The same preview in a section (`SurfaceComposableLambda`'s other kind): nothing in the tree draws it otherwise. */
    @JvmStatic
    fun renderCollectionSection(render: Render, state: app.collection.viewstate.CollectionPreviewViewState, modifier: Modifier, alignment: androidx.compose.ui.Alignment, composer: androidx.compose.runtime.Composer, changed: Int) =
        renderCollectionGrid(render, state, modifier, alignment, composer, changed)

    /**
     * A collection item (re-run by `app.compose.content.TextFieldComposableLambda` kind 0): its
     * [text] in [color], placed by [alignment] in a box laid out by [modifier].
     */
    @JvmStatic
    @JvmName("renderCollectionItem")
    @Composable
    fun renderCollectionItem(render: Render, item: app.compose.content.AccountCredentialsParams, modifier: Modifier, alignment: androidx.compose.ui.Alignment, color: Color, text: String) {
        androidx.compose.foundation.layout.Box(modifier, contentAlignment = alignment) { androidx.compose.material3.Text(text, color = color) }
    }

    /** [modifier] padded by the window's [insets] (as the feed pads its content). */
    @JvmStatic
    fun applyInsets(modifier: Modifier, insets: app.ui.windowing.WindowInsets2): Modifier = modifier.then(Modifier.insetsPadding(insets))

    /**
     * The connections screen (`app.ui2.ComposeContentLambda` kind 6) in compiled form: its view
     * model's [model] state drawn as the graph's screens draw theirs, laid out by [modifier].
     */
    @JvmStatic
    fun renderAppTheme(render: Render, model: widget.connections.ConnectionsPresenter, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        app.playback.ComposeBridges.composed(composer, 0) { app.ui.render.ScreenRenderers.renderScreen(render, model.stateFlow, modifier) }
    }

    /**
     * An image whose [url] expires (re-run by `app.image.ImageRenderer`): the url loaded by Coil under
     * the lasting [cacheKey] (memory and disk), at [size], scaled by [contentScale], placed by
     * [alignment], [listener] told of the load; under it the [placeholder]'s blur hash, when it is
     * one, decoded by [decoder].
     */
    @JvmStatic
    @Composable
    fun renderExpiringImage(
        modifier: Modifier,
        url: String,
        cacheKey: String,
        placeholder: app.image.IconRes,
        size: app.image.ImageSize,
        decoder: imagehash.ImageDecoder,
        contentScale: androidx.compose.ui.layout.ContentScale,
        alignment: androidx.compose.ui.Alignment,
        listener: coil.request.ImageRequest.Listener,
    ) {
        androidx.compose.foundation.layout.Box(modifier) {
            ((placeholder as? app.image.ImageResource)?.resource as? action.resource.HashedImage)?.let {
                app.image.renderImageHash(decoder, it.imageHash, Modifier.matchParentSize())
            }
            coil.compose.AsyncImage(
                coil.request.ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current).data(url)
                    .memoryCacheKey(cacheKey).diskCacheKey(cacheKey).size(size.width, size.height).listener(listener).build(),
                placeholder.contentDescription,
                alignment = alignment,
                contentScale = contentScale,
            )
        }
    }

    /**
     * A content session as a lazy list over [gridState] (`ui.content.ContentLambda` mode 1), in
     * compiled form (explicit [composer], two sets of changed flags): nothing in the tree says what
     * the [session] holds, so the grid has no items.
     */
    @JvmStatic
    fun renderLazyList(
        state: model.ContentState,
        gridState: androidx.compose.foundation.lazy.grid.LazyGridState,
        session: ui.content.Session,
        slot: style.ContentSlot,
        visible: Boolean,
        style: theme.StyleSpec,
        dynamicAccentColor: Boolean,
        border: style.BorderSpec,
        shape: shape.ShapeSpec,
        onAction: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
    ) {
        app.playback.ComposeBridges.composed(composer, 0) {
            androidx.compose.foundation.lazy.grid.LazyVerticalGrid(androidx.compose.foundation.lazy.grid.GridCells.Fixed(1), state = gridState) {}
        }
    }
}
