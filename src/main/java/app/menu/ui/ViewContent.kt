/*
 * Gathers an abstract read/write contract over ValueStore with a companion of static helpers that
 * do not depend on one another. Most helpers are Compose UI: a highlight carousel whose pager,
 * indicator and auto-scroll loop share a pager state and react to a collapsing top bar, profile
 * images with an optional border and indicator badge, a settings column and a predictive-back
 * handler. The rest are standalone utilities that merge kotlinx-datetime parser structures,
 * replace text spans, parse class ids, copy bytes out of a ktor buffer, read a clock value from a
 * packet and convert instants to local date-times.
 */
package app.menu.ui

import action.pixel.menu.MenuItem
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.PredictiveBackHandlerCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.ParsableByteArray
import app.carousel.CarouselItemViewState
import app.carousel.CarouselPage
import carousel.CarouselViewSpec
import app.debug.SettingGroupViewState
import app.debug.SettingItem
import app.explore.HighlightCarouselViewState
import app.image.MenuImage
import app.menu.MenuItemLayout
import app.menu.MenuItemRow
import app.menu.MenuItemScope
import app.menu.MenuItemSpec
import app.profile.IndicatorBadge
import app.profile.ProfileImageClickListener
import app.profile.ProfileImageIndicatorViewState
import app.profile.ProfileImageViewState
import app.render.Render
import app.storage.ValueStore
import app.ui.animation.AnimatedSwap
import app.ui.color.resolveColor
import app.ui.common.LocalTopBarState
import app.ui.modifier.renderClickable
import app.ui.modifier.thenIf
import app.ui.theme.LocalAppColors
import io.ktor.utils.io.core.Buffer
import java.io.EOFException
import java.time.DateTimeException
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.internal.format.parser.NumberConsumer
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.ParserOperation
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.datetime.internal.format.parser.UnconditionalModification

abstract class ViewContent {

    /**
     * Subclasses supply reads and writes against a ValueStore under a string key; nothing shown in
     * this class calls either method.
     */
    abstract fun readValue(target: ValueStore, key: String, value: Any?): Any?

    abstract fun writeValue(target: ValueStore, key: String, value: Any?)

    companion object {
        // One above Long.MIN_VALUE, so it cannot collide with the non-negative 33-bit values
        // readPcrFromPacket builds; every failure path of that method returns it.
        private const val TIME_UNSET = -9223372036854775807L

        // JvmField makes this a plain static field on ViewContent for Java callers, and null gives
        // it a third state besides true and false.
        @JvmField
        var enabledFlag: Boolean? = null

        // Shows a paged carousel with a row of page dots. Both react to the top bar's collapse
        // offset: the pager moves at a slower rate and the dots fade. A loop also turns the pages
        // on a timer, pausing for one tick after the user swipes.
        @Composable
        @JvmStatic
        fun HighlightCarousel(render: Render, viewState: HighlightCarouselViewState, modifier: Modifier = Modifier) {
            val spec = viewState.spec
            val cardHeightPx = with(LocalDensity.current) { spec.height.toPx() }
            val topBarState = LocalTopBarState.current
            // How far the carousel is pushed up by the collapsing top bar, in px
            val collapseOffset = (topBarState?.heightOffset ?: 0f).coerceIn(-cardHeightPx, 0f)
            val halfPeek = spec.peekHeight / 2
            val content = viewState.content
            val items = content.items
            val size = items.size
            // The pager follows the bar at two thirds of its speed. With collapseOffset -90px the
            // pager moves -60px and the remaining -30px goes to CarouselPager as the image offset.
            val pagerOffset = collapseOffset / 1.5f
            val pagerState = rememberPagerState(initialPage = content.initialPage) { size }
            val indicatorState = rememberLazyListState()
            // This is a remembered plain value, not Compose state, so it fixes the timer period at
            // 12 seconds.
            var autoScrollDelay = remember { 12 * 1000L }
            // Holds +1 or -1, so the auto-scroll bounces between the first and last pages instead
            // of wrapping.
            val scrollDirection = remember { mutableStateOf(1) }
            // This is true only while the timer's own animation runs, which keeps programmatic
            // scrolls out of isUserScrolling.
            val isAutoScrolling = remember { mutableStateOf(false) }
            val hasUserScrolled = remember { mutableStateOf(false) }
            val isUserScrolling = remember {
                derivedStateOf { pagerState.isScrollInProgress && !isAutoScrolling.value }
            }
            val userScrolling = isUserScrolling.value
            // Keyed on the derived value, so the effect restarts each time user scrolling starts
            // or stops and records that a swipe happened.
            LaunchedEffect(userScrolling) {
                if (isUserScrolling.value) {
                    hasUserScrolled.value = true
                }
            }
            // Runs for the composable's whole lifetime. Each tick either uses up a pending user
            // swipe or moves one page. With size 3, page 2 and direction +1, page 3 is out of
            // range, so the direction flips and the pager goes to 1, then 0, then flips again.
            LaunchedEffect(Unit) {
                while (true) {
                    delay(autoScrollDelay)
                    if (hasUserScrolled.value) {
                        hasUserScrolled.value = false
                    } else if (size > 1) {
                        if (pagerState.currentPage + scrollDirection.value !in 0 until size) {
                            scrollDirection.value = -scrollDirection.value
                        }
                        isAutoScrolling.value = true
                        pagerState.animateScrollToPage(pagerState.currentPage + scrollDirection.value)
                        isAutoScrolling.value = false
                    }
                }
            }
            // Also keyed on the indicator's visible item count, so the dot row scrolls to the
            // current page once it has laid out. The page listener is told about each page change.
            LaunchedEffect(pagerState.currentPage, indicatorState.layoutInfo.visibleItemsInfo.size) {
                viewState.pageListener.onPageChanged(pagerState.currentPage)
                indicatorState.animateScrollToItem(pagerState.currentPage)
            }
            // The indicator fades out once the carousel has moved up by more than a third of its height
            val fadeStart = with(LocalDensity.current) { spec.height.toPx() } / 3
            val shift = abs(collapseOffset)
            // With a 300px card, fadeStart is 100px. A shift of 150px gives alpha 1 - 50/100 =
            // 0.5, and 200px gives 0.
            val indicatorAlpha = if (shift > fadeStart) 1 - (shift - fadeStart) / fadeStart else 1.0f
            // Leaves room below the page content for the dot row, half the peek and 16dp above and
            // below the dots.
            val bottomPadding = 16.dp * 2 + (spec.indicatorHeight + halfPeek)
            // The box is taller than the card by the peek height and is shifted up by half of it,
            // so the peek overlaps what sits above.
            Box(
                modifier.height(spec.height + spec.peekHeight)
                    .background(resolveColor(viewState.background), RectangleShape)
                    .offset(y = -halfPeek)
            ) {
                // The text is offset by half the peek less 16dp. The image gets whatever part of
                // the collapse the pager offset did not absorb.
                CarouselPager(
                    render,
                    Modifier.offset { IntOffset(0, pagerOffset.roundToInt()) },
                    pagerState,
                    items,
                    halfPeek - 16.dp,
                    bottomPadding,
                    (collapseOffset - pagerOffset).roundToInt(),
                    indicatorAlpha
                )
                // Unlike the pager, the dots follow the full collapse offset and share the pager's
                // fade alpha.
                CarouselIndicator(
                    render,
                    indicatorState,
                    pagerState,
                    size,
                    Color.White,
                    spec,
                    Modifier.align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp)
                        .offset(y = -halfPeek)
                        .offset { IntOffset(0, collapseOffset.roundToInt()) }
                        .alpha(indicatorAlpha)
                )
            }
        }

        // Draws one circular dot per page, opaque for the current page and at half alpha for the
        // rest. User scrolling is disabled, so the row moves only when the caller scrolls
        // listState, as HighlightCarousel does on page change.
        @Composable
        @JvmStatic
        fun CarouselIndicator(
            render: Render,
            listState: LazyListState,
            pagerState: PagerState,
            pageCount: Int,
            color: Color,
            spec: CarouselViewSpec,
            modifier: Modifier
        ) {
            val gutter = render.dimens.gutter()
            LazyRow(
                modifier = modifier.height(spec.indicatorHeight),
                state = listState,
                contentPadding = PaddingValues(horizontal = gutter),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = false
            ) {
                // Reading pagerState.currentPage inside each item recomposes the dots when the
                // page changes.
                items(pageCount) { page ->
                    Box(
                        Modifier.size(spec.indicatorHeight)
                            .alpha(if (page == pagerState.currentPage) 1f else 0.5f)
                            .clip(CircleShape)
                            .background(color)
                    )
                }
            }
        }

        // Renders items[page] for each pager page, so the pager's page count must not exceed
        // items.size. All pages share the same offsets, alpha and gutter.
        @Composable
        @JvmStatic
        fun CarouselPager(
            render: Render,
            modifier: Modifier,
            pagerState: PagerState,
            items: ArrayList<CarouselItemViewState>,
            textOffset: Dp,
            bottomPadding: Dp,
            imageOffset: Int,
            contentAlpha: Float
        ) {
            val gutter = render.dimens.gutter()
            HorizontalPager(state = pagerState, modifier = modifier) { page ->
                CarouselPage(render, items[page], textOffset, imageOffset, bottomPadding, contentAlpha, gutter)
            }
        }

        // Pads the badge by spec.padding on both axes, clips it to the shape and sends clicks to
        // onIndicatorClicked. AnimatedSwap gets the content's class as its key, so contents of the
        // same class share a key and null content gets a null key.
        @Composable
        @JvmStatic
        fun ProfileImageIndicator(
            render: Render,
            indicator: ProfileImageIndicatorViewState,
            shape: Shape,
            listener: ProfileImageClickListener,
            modifier: Modifier
        ) {
            val spec = indicator.spec
            val color = resolveColor(indicator.color)
            val padding = spec.padding
            val clickableModifier = modifier.padding(horizontal = padding, vertical = padding)
                .clip(shape)
                .renderClickable(render) { listener.onIndicatorClicked() }
            AnimatedSwap(indicator.content, clickableModifier, null, null, null, contentKey = { it?.javaClass }) { content ->
                IndicatorBadge(render, content, spec.size, padding, color, shape)
            }
        }

        // Keeps one remembered callback across recompositions and registers it with the dispatcher
        // for the current lifecycle owner. Disposal removes it, and it is registered again when
        // the owner or dispatcher changes. checkNotNull throws IllegalStateException when no
        // dispatcher owner is provided.
        @Composable
        @JvmStatic
        fun PredictiveBackHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
            val currentOnBack by rememberUpdatedState(onBack)
            val onBackScope = rememberCoroutineScope()
            val callback = remember {
                PredictiveBackHandlerCallback(enabled).apply {
                    this.onBackScope = onBackScope
                    this.currentOnBack = currentOnBack
                }
            }
            // Keep the same callback but point it at the latest handler and scope
            remember(currentOnBack, onBackScope) {
                callback.currentOnBack = currentOnBack
                callback.onBackScope = onBackScope
            }
            // The enabled flag is applied from an effect, so the callback changes only after the
            // composition that changed it commits.
            LaunchedEffect(enabled) {
                callback.isEnabled = enabled
            }
            val onBackPressedDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, onBackPressedDispatcher) {
                onBackPressedDispatcher.addCallback(lifecycleOwner, callback)
                onDispose { callback.remove() }
            }
        }

        // Lays out a menu row and fills its image slot with the profile image. The row's layout
        // must report a non-null imageSize, because ProfileImageContent asserts it.
        @Composable
        @JvmStatic
        fun MenuItemScope.ProfileImageMenuItem(
            render: Render,
            size: Dp,
            profileImage: ProfileImageViewState,
            spec: MenuItemSpec,
            modifier: Modifier = Modifier
        ) {
            MenuItemRow(render, spec, modifier, size) { layout ->
                ProfileImageContent(render, profileImage, layout, Modifier)
            }
        }

        // When size is null, the image must be a non-null MenuItemImage or the cast throws. The
        // badge is drawn only when both an indicator and a listener exist. In that case modifier
        // goes on the wrapping Box; otherwise it goes on the image itself.
        @Composable
        @JvmStatic
        fun ProfileImageWithIndicator(
            render: Render,
            profileImage: ProfileImageViewState,
            listener: ProfileImageClickListener?,
            modifier: Modifier = Modifier,
            size: Dp? = null,
            shape: Shape = CircleShape,
            borderColor: Color = LocalAppColors.current.imageBorder
        ) {
            // An explicit size wins; otherwise the image spec's own size is converted to Dp.
            val imageSize = size ?: (profileImage.image as MenuItem.MenuItemImage).spec.size.toDp()
            val indicator = profileImage.indicator
            if (indicator != null && listener != null) {
                Box(modifier) {
                    ProfileImage(render, profileImage, imageSize, shape, listener, borderColor)
                    ProfileImageIndicator(render, indicator, shape, listener, Modifier.align(Alignment.BottomEnd))
                }
            } else {
                ProfileImage(render, profileImage, imageSize, shape, listener, borderColor, modifier)
            }
        }

        // With a positive border width, the image is inset by that width and a border is drawn in
        // the freed ring on top of it. The border box uses fillMaxSize, so it needs a sized parent
        // such as the Box in ProfileImage.
        @Composable
        @JvmStatic
        fun BorderedImage(
            render: Render,
            image: MenuItem.MenuItemImage?,
            modifier: Modifier,
            shape: Shape,
            borderColor: Color,
            borderWidth: Dp
        ) {
            val hasBorder = borderWidth > 0.dp
            MenuImage(render, image, modifier.thenIf(hasBorder) { padding(borderWidth) }.clip(shape))
            if (borderWidth > 0.dp) {
                Box(Modifier.fillMaxSize().border(borderWidth, borderColor, shape))
            }
        }

        // Uses a fixed 3dp border when the state asks for one. The click handler is attached only
        // when a listener is given, and clipping to the shape also bounds the click ripple area.
        @Composable
        @JvmStatic
        fun ProfileImage(
            render: Render,
            profileImage: ProfileImageViewState,
            size: Dp,
            shape: Shape,
            listener: ProfileImageClickListener?,
            borderColor: Color,
            modifier: Modifier = Modifier
        ) {
            val borderWidth = if (profileImage.hasBorder) 3.dp else 0.dp
            val clickable = listener != null
            Box(
                modifier.size(size)
                    .clip(shape)
                    .thenIf(clickable) { renderClickable(render) { listener?.onImageClicked() } }
            ) {
                BorderedImage(render, profileImage.image, Modifier.size(size), shape, borderColor, borderWidth)
            }
        }

        // Emits one SettingItem per entry, in list order, stacked vertically.
        @Composable
        @JvmStatic
        fun SettingGroup(render: Render, viewState: SettingGroupViewState, modifier: Modifier) {
            Column(modifier) {
                for (item in viewState.items) {
                    SettingItem(render, item)
                }
            }
        }

        // The !! throws NullPointerException when the menu layout has no image size.
        @Composable
        @JvmStatic
        fun ProfileImageContent(
            render: Render,
            profileImage: ProfileImageViewState,
            layout: MenuItemLayout,
            modifier: Modifier
        ) {
            Box(modifier) {
                SizedProfileImage(
                    render,
                    profileImage,
                    profileImage.clickListener,
                    layout.imageSize!!,
                    Modifier.fillMaxSize()
                )
            }
        }

        // Always uses a circle shape and the theme's default border colour.
        @Composable
        @JvmStatic
        fun SizedProfileImage(
            render: Render,
            profileImage: ProfileImageViewState,
            listener: ProfileImageClickListener?,
            size: Dp?,
            modifier: Modifier
        ) {
            ProfileImageWithIndicator(render, profileImage, listener, modifier, size, CircleShape)
        }

        // First removes any span of the same class that covers exactly start..end with
        // SPAN_EXCLUSIVE_EXCLUSIVE flags, then sets the new span. Calling it again for the same
        // range therefore replaces the span instead of stacking another. Same-class spans with
        // other ranges or flags are left in place.
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Folds from the right so [A, B, C] becomes append(A, append(B, append(C, empty))). Each
        // structure then runs before the next on every branch, and the result is simplified with
        // no pending modifications.
        @JvmStatic
        fun <T> concat(structures: List<ParserStructure<T>>): ParserStructure<T> {
            val result = structures.foldRight(ParserStructure<T>(emptyList(), emptyList())) { structure, acc ->
                append(structure, acc)
            }
            return simplify(result, emptyList())
        }

        // Grafts other onto every leaf. A leaf concatenates the operations and takes other's
        // branches. Otherwise the recursion descends into each branch, so A with branches [X, Y]
        // becomes A with [X+other, Y+other].
        @JvmStatic
        fun <T> append(structure: ParserStructure<T>, other: ParserStructure<T>): ParserStructure<T> =
            if (structure.followedBy.isEmpty()) {
                ParserStructure(structure.operations + other.operations, other.followedBy)
            } else {
                ParserStructure(structure.operations, structure.followedBy.map { append(it, other) })
            }

        // Merges runs of adjacent number-span operations into one and lifts unconditional
        // modifications out of the operation list. The modifications are pushed down the branches
        // until, at each leaf, they form a final branch of their own. Branches left empty are
        // flattened, and a trailing number span is merged forward where a branch also starts with
        // one.
        @JvmStatic
        fun <T> simplify(
            structure: ParserStructure<T>,
            unconditionalModifications: List<UnconditionalModification<T>>
        ): ParserStructure<T> {
            val operations = mutableListOf<ParserOperation<T>>()
            val modifications = unconditionalModifications.toMutableList<ParserOperation<T>>()
            // Collects the consumers of consecutive number spans. Ops [N1, N2, L] end up as
            // [N(N1+N2), L].
            var numberSpan: MutableList<NumberConsumer<T>>? = null
            for (operation in structure.operations) {
                if (operation is NumberSpanParserOperation) {
                    if (numberSpan != null) {
                        numberSpan.addAll(operation.consumers)
                    } else {
                        numberSpan = operation.consumers.toMutableList()
                    }
                } else if (operation is UnconditionalModification) {
                    modifications.add(operation)
                } else {
                    // Any other kind of operation closes the current run of number consumers
                    // before it is added.
                    if (numberSpan != null) {
                        operations.add(NumberSpanParserOperation(numberSpan))
                        numberSpan = null
                    }
                    operations.add(operation)
                }
            }
            // A branch that simplifies to no operations is replaced by its own branches, or kept
            // as is when it has none.
            val followedBy = structure.followedBy.flatMap { next ->
                val simplified = simplify(next, modifications as List<UnconditionalModification<T>>)
                if (simplified.operations.isEmpty()) {
                    simplified.followedBy.ifEmpty { listOf(simplified) }
                } else {
                    listOf(simplified)
                }
            }.ifEmpty { listOf(ParserStructure(modifications, emptyList())) }
            if (numberSpan == null) {
                return ParserStructure(operations, followedBy)
            }
            // A trailing number span is merged into the branches that start with one
            if (followedBy.any { it.operations.firstOrNull() is NumberSpanParserOperation }) {
                val newFollowedBy = followedBy.map { next ->
                    when (val first = next.operations.firstOrNull()) {
                        is NumberSpanParserOperation ->
                            ParserStructure(
                                listOf(NumberSpanParserOperation(numberSpan + first.consumers)) + next.operations.drop(1),
                                next.followedBy
                            )
                        // A branch with no operations still receives the span as its only
                        // operation.
                        null -> ParserStructure(listOf(NumberSpanParserOperation(numberSpan)), next.followedBy)
                        else -> ParserStructure(
                            listOf(NumberSpanParserOperation(numberSpan)) + next.operations,
                            next.followedBy
                        )
                    }
                }
                return ParserStructure(operations, newFollowedBy)
            }
            // No branch starts with a number span, so the run stays at the end of this level's
            // operations.
            operations.add(NumberSpanParserOperation(numberSpan))
            return ParserStructure(operations, followedBy)
        }

        // Splits on the last '/' before the first backtick, so backticked names may hold slashes.
        // "kotlin/collections/List" gives package kotlin.collections and class List. "a/`x/y`"
        // gives package a and class x/y. Without a slash the package is empty.
        @JvmStatic
        fun classIdFromString(string: String, isLocal: Boolean): ClassId {
            val backtick = string.indexOf('`')
            val lastSlash = string.lastIndexOf("/", if (backtick == -1) string.length else backtick)
            var packageName = ""
            val className: String
            if (lastSlash == -1) {
                className = string.replace("`", "")
            } else {
                packageName = string.substring(0, lastSlash).replace('/', '.')
                className = string.substring(lastSlash + 1).replace("`", "")
            }
            return ClassId(FqName(packageName), FqName(className), isLocal)
        }

        // Fails with EOFException before copying anything when fewer than length bytes are
        // readable. With readPosition 10, writePosition 14 and length 5, the 4 readable bytes
        // throw.
        @JvmStatic
        fun readFully(buffer: Buffer, destination: ByteArray, offset: Int, length: Int) {
            val readPosition = buffer.readPosition
            if (buffer.writePosition - readPosition < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            val memory = buffer.memory.buffer
            // array() is usable only on a writable heap buffer. Otherwise a duplicate is read, so
            // the shared buffer's own position is left untouched.
            if (memory.hasArray() && !memory.isReadOnly) {
                System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
            } else {
                memory.duplicate().apply { position(readPosition) }.get(destination, offset, length)
            }
            // Advances the read position only after a successful copy.
            buffer.discardExact(length)
        }

        // Reads a 4-byte big-endian header and returns TIME_UNSET unless bit 0x800000 is clear and
        // the 13-bit field under mask 0x1FFF00 equals pcrPid. Bit 0x20 must also be set, the next
        // byte must be at least 7 with 7 bytes still left, and the following byte must have bit
        // 0x10. The && chain short-circuits, and each readUnsignedByte advances the position, so
        // the checks must stay in this order.
        @JvmStatic
        fun readPcrFromPacket(packetBuffer: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
            packetBuffer.setPosition(startOfPacket)
            if (packetBuffer.bytesLeft() < 5) {
                return TIME_UNSET
            }
            val header = packetBuffer.readInt()
            if ((header and 0x800000) != 0) {
                return TIME_UNSET
            }
            if ((header and 0x1FFF00) shr 8 != pcrPid) {
                return TIME_UNSET
            }
            if ((header and 0x20) != 0 &&
                packetBuffer.readUnsignedByte() >= 7 &&
                packetBuffer.bytesLeft() >= 7 &&
                (packetBuffer.readUnsignedByte() and 0x10) == 0x10
            ) {
                val pcrBytes = ByteArray(6)
                packetBuffer.readBytes(pcrBytes, 0, 6)
                // Builds a 33-bit value from the first four bytes and the top bit of the fifth;
                // the sixth byte does not contribute. Bytes 00 00 00 01 80 give (1 shl 1) or 1 =
                // 3.
                return ((pcrBytes[0].toLong() and 0xFFL) shl 25) or
                    ((pcrBytes[1].toLong() and 0xFFL) shl 17) or
                    ((pcrBytes[2].toLong() and 0xFFL) shl 9) or
                    ((pcrBytes[3].toLong() and 0xFFL) shl 1) or
                    ((pcrBytes[4].toLong() and 0xFFL) shr 7)
            }
            return TIME_UNSET
        }

        // Converts through java.time with the zone's ZoneId. A DateTimeException, such as a result
        // outside LocalDateTime's range, is rethrown as DateTimeArithmeticException with the
        // original as its cause.
        @JvmStatic
        fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime =
            try {
                LocalDateTime(java.time.LocalDateTime.ofInstant(value, timeZone.zoneId))
            } catch (e: DateTimeException) {
                throw DateTimeArithmeticException(e)
            }

        // Uses the parent as the package and the last segment as the class name, so a.b.C gives
        // package a.b and class C.
        @JvmStatic
        fun topLevelClassId(topLevelFqName: FqName): ClassId =
            ClassId(topLevelFqName.parent(), topLevelFqName.shortName())
    }
}
