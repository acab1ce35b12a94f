/*
 * Compose renderers for a settings screen, alongside standalone helpers for image scaling, result
 * unwrapping, remote-config setup, MIME extras, buffer reads, settings-accessor lookup and
 * qualified-name prefix stripping. renderViewState picks between a loading state (which draws
 * nothing) and a loaded state handed to SettingsList. renderItemState dispatches one item view
 * state to its renderer. Preview rows form the deepest chain: renderItemPreviewRow lays items out,
 * renderClickableItem picks a tile or a button by kind, renderTile wraps renderEntry, and
 * renderEntry chooses an image button, a placeholder shape or a layered image pair. Renderers
 * share the Render object for dimensions, shape styles and click handling.
 */
package app.ui.render2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.result2.Result as DataResult
import app.result2.SuccessResult
import app.remoteconfig2.RemoteConfigManager
import app.render.Render
import app.render.shapeStyles
import app.feed.render.ViewNode
import app.feed.render.renderView as renderViewNode
import app.settings6.BooleanSettingsAccessor
import app.settings6.DoubleSettingsAccessor
import app.settings6.FloatSettingsAccessor
import app.settings6.IntSettingsAccessor
import app.settings6.LongSettingsAccessor
import app.settings6.SettingsAccessor
import app.settings6.StringSettingsAccessor
import app.ui.button.ButtonStyle
import app.ui.button.SettingButton
import app.ui.image.ImageSpec
import app.ui.image.PlaceholderEntry
import app.ui.image.ImagePairEntry as ItemPreviewViewState
import app.ui.image.renderImage
import app.ui.image.renderImageButton
import app.ui.modifier.ClickIndication
import app.ui.modifier.thenIf as applyIf
import app.ui.modifier.clickableWith
import app.ui.modifier.dimmed
import app.ui.modifier.interpolateShape
import app.ui.modifier.renderClickable
import app.ui.modifier.toBackgroundSpec
import app.ui.modifier.withBackground
import app.ui.overlay.renderOverlay
import app.ui.screen.LoadedScreenViewState
import app.ui.screen.LoadingScreenViewState
import app.ui.screen.ScreenViewState
import app.ui.screen.SettingsList
import app.debug.DetailViewState
import app.debug.Divider
import app.debug.FooterViewState
import app.debug.HeadingViewState
import app.debug.ItemPreviewRowViewState
import app.debug.ItemPreviewViewState as SettingItemSpec
import style.ItemStyle as SettingKind
import app.debug.SettingItemSpec as SettingViewState
import app.debug.Spacer as SpacerViewState
import app.debug.SwitchMutableViewState
import app.debug.SwitchViewState
import app.debug.ViewStateWrapper
import app.ui.text.SettingText
import app.fontsize.TextDescriber as TextSpec
import app.ui.text.renderFooterLines
import coil.size.Scale
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.ktor.utils.io.core.Buffer
import java.io.EOFException
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.io.readAtMostTo

/**
 * Computes scale factors per axis and picks one of them. Example: source 200x100 into 100x100
 * gives w=0.5 and h=1.0. FILL returns 1.0, so both sides cover the target and the width overflows;
 * FIT returns 0.5, so the whole source fits. Because the division is done in Double, a zero source
 * side produces Infinity or NaN instead of throwing.
 */
fun computeFitScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
    val w = dstWidth.toDouble() / srcWidth
    val h = dstHeight.toDouble() / srcHeight
    return when (scale) {
        Scale.FILL -> max(w, h)
        Scale.FIT -> min(w, h)
    }
}

/**
 * Delegates to buildSet, so adding a duplicate inside action collapses into one element, and
 * callers get a read-only Set.
 */
fun <E> buildWith(action: MutableSet<E>.() -> Unit): Set<E> = buildSet(action)

/**
 * Only a SuccessResult yields its data; every other variant maps to null, so a null return cannot
 * tell failure apart from a success whose data is null.
 */
fun DataResult.unwrapValue(): Any? {
    return when (this) {
        is SuccessResult -> data
        else -> null
    }
}

/**
 * Each call builds a new RemoteConfigManager around the FirebaseRemoteConfig instance that
 * getInstance returns for the default Firebase app.
 */
fun createRemoteConfigClient(): RemoteConfigManager {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    return RemoteConfigManager(firebaseRemoteConfig)
}

/**
 * A null or empty mimeType leaves extras untouched; otherwise the KEY_MIME_TYPE entry is set,
 * replacing any earlier value.
 */
fun putMimeType(mimeType: String?, extras: MutableMap<String, String>) {
    when {
        mimeType.isNullOrEmpty() -> Unit

        else -> extras["KEY_MIME_TYPE"] = mimeType
    }
}

/**
 * Copies exactly length bytes from the unread region into buffer, then consumes them. Example:
 * 20 bytes buffered and length 25: EOFException is thrown
 * before anything is copied or consumed.
 */
fun Buffer.readBufferContent(buffer: ByteBuffer, length: Int) {
    if (size < length) {
        throw EOFException("Not enough bytes to read a buffer content of size $length.")
    }
    // The caller's limit is saved and then narrowed to position + length, so readAtMostTo can fill
    // at most length bytes. The finally block restores the limit even if the read throws. If
    // position + length exceeds the buffer's capacity, ByteBuffer.limit throws
    // IllegalArgumentException.
    val lim = buffer.limit()
    try {
        buffer.limit(buffer.position() + length)
        readAtMostTo(buffer)
    } finally {
        buffer.limit(lim)
    }
}

/**
 * Matches the KClass by equality against the six supported types and returns the matching accessor
 * object. Any other class, for example List::class, throws IllegalArgumentException.
 */
fun resolvePrimitiveAdapter(clazz: KClass<*>): SettingsAccessor<*> =
    when (clazz) {
        Boolean::class -> BooleanSettingsAccessor
        String::class -> StringSettingsAccessor
        Int::class -> IntSettingsAccessor
        Long::class -> LongSettingsAccessor
        Float::class -> FloatSettingsAccessor
        Double::class -> DoubleSettingsAccessor
        else -> throw IllegalArgumentException("Unsupported type: $clazz")
    }

/**
 * Example: "a.b.c" with prefix "a.b" becomes "c". "a.bc" with prefix "a.b" passes startsWith, but
 * the character after the match is 'c' rather than '.', so it is returned unchanged. A root prefix
 * returns this, and an equal prefix returns ROOT. Short-circuiting means base[match.length] is
 * only read after startsWith succeeds.
 */
fun FqName.stripPrefix(prefix: FqName): FqName {
    if (this != prefix && !prefix.isRoot) {
        val base = this.asString()
        val match = prefix.asString()
        if (!base.startsWith(match, ignoreCase = false) || base[match.length] != '.') return this
    }
    return if (prefix.isRoot) this
    else if (this == prefix) FqName.ROOT
    else FqName(this.asString().substring(prefix.asString().length + 1))
}

@Composable
fun renderLoadedState(
    render: Render,
    viewState: LoadedScreenViewState,
    modifier: Modifier
) {
    SettingsList(render, viewState.content, modifier)
}

@Composable
fun renderViewState(
    render: Render,
    viewState: ScreenViewState,
    modifier: Modifier
) {
    when (viewState) {
        is LoadingScreenViewState -> {}
        is LoadedScreenViewState -> renderLoadedState(render, viewState, modifier)
    }
}

@Composable
fun renderItemState(
    render: Render,
    viewState: SettingViewState,
    modifier: Modifier = Modifier
) {
    // Both values are 32dp horizontal and 8dp vertical. Headings receive headingPadding, and
    // switch and detail rows receive padding. The other item kinds get only the modifier and set
    // their own spacing.
    val padding = PaddingValues(horizontal = 32.dp, vertical = 8.dp)
    val headingPadding = PaddingValues(horizontal = 32.dp, vertical = 8.dp)
    when (viewState) {
        is Divider -> renderDivider(viewState, modifier)
        is FooterViewState -> renderFooter(viewState, modifier)
        is HeadingViewState -> renderHeading(viewState, headingPadding, modifier)
        is SpacerViewState -> renderSpacer(viewState, modifier)
        is SwitchViewState -> renderSwitch(render, viewState, padding, modifier)
        is SwitchMutableViewState -> renderSwitchMutable(render, viewState, padding, modifier)
        is DetailViewState -> renderFileItem(render, viewState, padding, modifier)
        is ItemPreviewRowViewState -> renderItemPreviewRow(render, viewState, modifier)
        is ViewStateWrapper -> renderProgress(render, viewState, modifier)
        is app.debug.ChoiceItemProvider -> app.debug.renderChoice(viewState, modifier)
    }
}

@Composable
fun renderFileItem(
    render: Render,
    viewState: DetailViewState,
    padding: PaddingValues,
    modifier: Modifier
) {
    // A row with a subtitle gets a 64dp minimum height, and 56dp otherwise. The click modifier is
    // added only when onClick is non-null. It comes before background and padding in the chain, so
    // the padded area is clickable too. The trailing weighted Spacer takes up the width the text
    // leaves.
    val background = viewState.background?.toBackgroundSpec()
    val subtitle = viewState.subtitle
    val minHeight = if (subtitle != null) 64.dp else 56.dp
    Row(
        modifier = modifier
            .heightIn(min = minHeight)
            .then(viewState.onClick?.let { click -> Modifier.renderClickable(render) { click.invoke() } } ?: Modifier)
            .withBackground(render, background)
            .padding(padding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val title = viewState.title
        if (subtitle != null) {
            Column {
                SettingText(title)
                Spacer(Modifier.height(4.dp))
                SettingText(subtitle)
            }
        } else {
            SettingText(title)
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun renderDivider(viewState: Divider, modifier: Modifier) {
    // The inset is applied as start padding, so the line begins that many dp from the leading
    // edge.
    renderDividerLine(modifier, viewState.inset.dp)
}

@Composable
fun renderDividerLine(modifier: Modifier, inset: Dp) {
    HorizontalDivider(modifier = modifier.padding(start = inset))
}

@Composable
fun renderHeading(viewState: HeadingViewState, padding: PaddingValues, modifier: Modifier) {
    renderHeadingRow(viewState.title, modifier, padding)
}

@Composable
fun renderEntry(
    render: Render,
    entry: Any,
    shape: Shape,
    onClick: () -> Unit,
    selected: Boolean,
    showBorder: Boolean,
    modifier: Modifier
) {
    // A border is built only for ImageSpec entries, and only when showBorder is true. Entry types
    // not listed here render nothing.
    when (entry) {
        is ImageSpec -> {
            val border = if (showBorder) ButtonDefaults.outlinedButtonBorder else null
            renderIconEntry(render, entry, shape, onClick, border, modifier)
        }
        is PlaceholderEntry -> renderEntryShape(render, shape, modifier)
        is ItemPreviewViewState -> renderPairRow(render, entry, selected, onClick, modifier)
        else -> {}
    }
}

@Composable
fun renderPairRow(
    render: Render,
    item: ItemPreviewViewState,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // When selected, the label joins both descriptions, for example "Red - Shirt", and the
    // selected image is shown. When unselected, the unselected image is shown with the base
    // description alone. Layers stack in call order: the base image (clickable without an
    // indication), then the optional overlay, then the state image carrying the label as its
    // semantics.
    val base = item.baseImage
    val preview = if (selected) {
        val first = item.selectedImage
        Pair(first, "${first.contentDescription} - ${base.contentDescription}")
    } else {
        Pair(item.unselectedImage, base.contentDescription.toString())
    }
    val icon = preview.first
    val label = preview.second
    Box(modifier) {
        renderImage(
            render,
            item.baseImage,
            Modifier.fillMaxSize().clickableWith(ClickIndication.None, onClick)
        )
        item.overlayImage?.let { renderImage(render, it, Modifier.fillMaxSize()) }
        if (icon != null) {
            renderImage(
                render,
                icon,
                Modifier.fillMaxSize().semantics { contentDescription = label }
            )
        }
    }
}

@Composable
fun renderIconEntry(
    render: Render,
    image: ImageSpec,
    shape: Shape,
    onClick: () -> Unit,
    border: BorderStroke?,
    modifier: Modifier
) {
    renderImageButton(render, image, onClick, modifier, shape, null, border)
}

@Composable
fun renderClickableItem(
    render: Render,
    item: SettingItemSpec,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // BUTTON kinds go to renderSettingRow, a tile with a caption, and SETTING kinds go to
    // renderButtonItem. Only the SETTING path receives modifier.
    when (item.kind) {
        SettingKind.BUTTON -> renderSettingRow(render, item, selected, onClick)
        SettingKind.SETTING -> renderButtonItem(render, item, selected, onClick, modifier)
    }
}

@Composable
fun renderTile(
    render: Render,
    entry: Any,
    onClick: () -> Unit,
    selected: Boolean,
    shape: CornerBasedShape,
    selectionColor: Color = MaterialTheme.colorScheme.onBackground
) {
    // The entry is inset by a quarter of the spacing. Rounded and cut shapes are passed to
    // interpolateShape with a zero-corner copy and 0.75f for the inner entry; any other shape is
    // used as is. Pair previews never get the selection background, because renderPairRow shows
    // selection through its own images. The border flag is !selected, so only unselected image
    // entries are outlined.
    val inset = render.dimensions.spacing() / 4
    val density = LocalDensity.current
    val tileShape = when (shape) {
        is RoundedCornerShape -> interpolateShape(RoundedCornerShape(0), shape, 0.75f, density)
        is CutCornerShape -> interpolateShape(CutCornerShape(0), shape, 0.75f, density)
        else -> shape
    }
    val highlighted = selected && entry !is ItemPreviewViewState
    Box(
        modifier = Modifier
            .clip(shape)
            .applyIf(highlighted) { background(selectionColor) }
            .renderClickable(render) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        renderEntry(
            render,
            entry,
            tileShape,
            onClick,
            selected,
            !selected,
            Modifier.padding(inset).align(Alignment.Center)
        )
    }
}

@Composable
fun renderButtonItem(
    render: Render,
    item: SettingItemSpec,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // resolve(...)!! throws NullPointerException when shapeKey has no style. Selected items use a
    // Filled button with an onBackground container and background-colored text. Unselected items
    // use an Outlined button with onBackground text. The border is set only for Outlined.
    val pad = render.dimensions.spacing() / 2
    val padding = PaddingValues(pad)
    val label = item.label
    val shape = render.shapeStyles().resolve(item.shapeKey)!!
    val background = MaterialTheme.colorScheme.background
    val onBackground = MaterialTheme.colorScheme.onBackground
    val appearance = if (selected) {
        Triple(
            background,
            ButtonStyle.Filled,
            ButtonDefaults.buttonColors(containerColor = onBackground, contentColor = background)
        )
    } else {
        Triple(onBackground, ButtonStyle.Outlined, ButtonDefaults.outlinedButtonColors())
    }
    val contentColor = appearance.first
    val style = appearance.second
    val stateColors = appearance.third
    val border = when (style) {
        ButtonStyle.Filled -> null
        ButtonStyle.Outlined -> ButtonDefaults.outlinedButtonBorder
    }
    SettingButton(render, onClick, modifier, shape, padding, stateColors, border = border) {
        SettingText(label, color = contentColor)
    }
}

@Composable
fun renderSettingRow(
    render: Render,
    item: SettingItemSpec,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Like renderButtonItem, this throws NullPointerException if shapeKey does not resolve. The
    // tile keeps its own size, and the label below stretches to the column width.
    val shape = render.shapeStyles().resolve(item.shapeKey)!!
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        renderTile(render, item.entry, { onClick() }, selected, shape)
        Spacer(Modifier.height(8.dp))
        SettingText(item.label, Modifier.fillMaxWidth())
    }
}

@Composable
fun renderItemPreviewRow(
    render: Render,
    viewState: ItemPreviewRowViewState,
    modifier: Modifier
) {
    // Item spacing falls back to the theme spacing when the layout gives none. The horizontal
    // padding is split in half. One half is fixed on the outer Box. The other half sits after
    // horizontalScroll, so it scrolls with the items. Together they add up to the full
    // horizontalPadding.
    val spacing = render.dimensions.spacing()
    val layout = viewState.layout
    val itemSpacing = layout.spacing ?: spacing
    val scrollState = rememberScrollState()
    Column(modifier.padding(vertical = layout.verticalPadding)) {
        val horizontalPadding = layout.horizontalPadding
        val title = viewState.title
        if (title != null) {
            Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
                SettingText(title)
                Spacer(Modifier.height(spacing))
            }
        }
        Box {
            val halfPadding = horizontalPadding / 2
            Box(Modifier.padding(horizontal = halfPadding)) {
                val scrollable = viewState.scrollable
                Row(
                    Modifier
                        .fillMaxWidth()
                        .applyIf(scrollable) { horizontalScroll(scrollState) }
                        .padding(horizontal = halfPadding)
                ) {
                    val items = viewState.items
                    // An item counts as selected only when its index equals selectedIndex, so an
                    // out-of-range value such as -1 selects nothing. Tapping an item reports its
                    // index through onItemSelected.
                    items.forEachIndexed { index, item ->
                        val size = item.size
                        Box(
                            Modifier.width(size.width).height(size.height),
                            contentAlignment = Alignment.Center
                        ) {
                            renderClickableItem(
                                render,
                                item,
                                index == viewState.selectedIndex,
                                { viewState.onItemSelected(index) },
                                Modifier.fillMaxSize()
                            )
                        }
                        // Spacers go only between items: three items get two spacers. A scrolling
                        // row uses fixed itemSpacing, because a weight cannot divide the unbounded
                        // width a horizontally scrolled Row is measured with. A fixed row uses
                        // weight(1f) spacers that share the leftover width evenly.
                        if (index < items.size - 1) {
                            if (scrollable) {
                                Spacer(Modifier.width(itemSpacing))
                            } else {
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
            // The overlay is declared after the row in the same Box, so it draws on top and fills
            // the Box height.
            viewState.overlay?.let { renderOverlay(render, it, modifier = Modifier.fillMaxHeight()) }
        }
    }
}

@Composable
fun renderEntryShape(render: Render, shape: Shape, modifier: Modifier) {
    // Fills the clipped shape with onBackground and no content, serving as the placeholder tile.
    Box(
        modifier = modifier
            .clip(shape)
            .background(MaterialTheme.colorScheme.onBackground, RectangleShape),
        contentAlignment = Alignment.Center
    ) {}
}

@Composable
fun renderSpacer(viewState: SpacerViewState, modifier: Modifier) {
    renderHeightSpacer(modifier, viewState.height.dp)
}

@Composable
fun renderHeightSpacer(modifier: Modifier, height: Dp) {
    Spacer(modifier.height(height))
}

@Composable
fun renderSwitch(render: Render, viewState: SwitchViewState, padding: PaddingValues, modifier: Modifier) {
    renderSwitchBody(
        render,
        modifier,
        padding,
        viewState.checked,
        viewState.disabled,
        viewState.onCheckedChange,
        viewState.onClick,
        null,
        viewState.title,
        viewState.subtitle,
        viewState.contentDescription
    )
}

@Composable
fun renderSwitchBody(
    render: Render,
    modifier: Modifier,
    padding: PaddingValues,
    checked: Boolean,
    disabled: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    icon: ImageSpec?,
    title: TextSpec,
    subtitle: TextSpec?,
    description: String
) {
    // onClick fires for a tap anywhere on the row, while the Switch reports toggles separately
    // through onCheckedChange. When disabled is true, dimmed is added before the padding.
    Column(
        modifier = modifier
            .renderClickable(render) { onClick() }
            .applyIf(disabled) { dimmed() }
            .padding(padding),
        verticalArrangement = Arrangement.Center
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weighted text column takes all the width left over, which pins the Switch to the
            // end with a fixed 16dp gap.
            Column(Modifier.weight(1f)) {
                SettingText(title)
                if (subtitle != null) {
                    Spacer(Modifier.height(4.dp))
                    SettingText(subtitle)
                }
            }
            Spacer(Modifier.width(16.dp))
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.semantics { contentDescription = description }
            )
        }
    }
}

@Composable
fun renderSwitchMutable(render: Render, viewState: SwitchMutableViewState, padding: PaddingValues, modifier: Modifier) {
    // Reads the current value of the checked state holder and recomposes when it changes. The cast
    // throws ClassCastException if the value is not a Boolean. disabled is left at its default of
    // false.
    val checked = viewState.checked.collectAsState().value as Boolean
    renderSwitchBody(
        render,
        modifier,
        padding,
        checked,
        onCheckedChange = viewState.onCheckedChange,
        onClick = viewState.onClick,
        icon = null,
        title = viewState.title,
        subtitle = viewState.subtitle,
        description = viewState.contentDescription
    )
}

@Composable
fun renderHeadingRow(text: TextSpec, modifier: Modifier, padding: PaddingValues) {
    Row(
        modifier = modifier.padding(padding).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SettingText(text)
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun renderProgress(render: Render, viewState: ViewStateWrapper, modifier: Modifier) {
    renderViewNode(render, ViewNode(viewState.content, null, false), modifier)
}

@Composable
fun renderFooter(viewState: FooterViewState, modifier: Modifier) {
    renderItemList(modifier, viewState.items)
}

@Composable
fun renderItemList(modifier: Modifier, items: List<*>) {
    Column(modifier) {
        // The equal weighted spacers above and below center the footer lines vertically in
        // whatever height the Column gets. The provider makes onSurfaceVariant the content color
        // for the lines rendered inside it.
        Spacer(Modifier.weight(1f))
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
            renderFooterLines(items)
        }
        Spacer(Modifier.weight(1f))
    }
}

