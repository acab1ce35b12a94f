/*
 * Builds the view-state models for paywall and subscription buttons: text items, icon menu items,
 * images, spacers, column groups and ButtonRow buttons. The small builders (buildText,
 * buildTextItem, buildIcon, buildImage, buildSpacerItem, buildColumn) make the pieces.
 * buildButtonContainer wraps a column of pieces into a ButtonRow shaped by theme.colorSource.
 * Higher builders such as buildButton, buildTextButton and buildLockedMessage combine these, with
 * labels from strings.getString, icons cast from viewModel items and purchase actions aimed at
 * purchaseHandler. The class holds only vals, so each call returns new objects. The companion's
 * @JvmStatic forms take a bitmask that picks which arguments fall back to their defaults.
 */
package app.paywall.ui

import app.ui.section.SectionHeaderStyle
import app.artist.ArtistViewStateMapper
import app.artist.LayoutMetrics
import app.artist.ScreenRegistry
import app.billing.SubscriptionActions
import app.plus.PlusTier as SubscriptionTier
import app.feed.render.Action
import app.feed.render.ClickAction
import app.artist.ActionDispatcher
import app.feed.render.NoOpAction
import app.fontsize.TextDescriber
import app.fontsize.createCaption
import app.fontsize.createText
import app.image.IconRes
import image.ImageViewSpec
import image.ImageViewState
import app.screen2.SettingsRegistry
import androidx.compose.ui.unit.Dp
import typography.TextStyle
import app.text.layout.FixedHeight
import app.text.layout.FixedWidth
import app.text.layout.FlexibleSize
import app.text.align.TextAlignment
import app.text.align.TextAlignment as TextAlignments
import app.theme.ColorToken
import app.theme.ContentColors
import app.theme.CustomColor
import app.theme.MutedTheme
import app.theme.NeutralTheme
import app.theme.OnSurfaceTheme
import app.theme.PrimaryTheme
import app.theme.SurfaceTheme
import app.theme.TertiaryTheme
import app.ui.button.ButtonAppearance
import app.ui.button.ButtonViewState
import app.ui.compose.ButtonRow
import app.ui.compose.ColumnItem
import app.ui.compose.ColumnItems
import app.ui.compose.ColumnMenuItem
import app.ui.compose.IconContent
import app.ui.compose.ImageItem
import app.ui.compose.MenuItem
import app.ui.compose.MenuItemModel
import app.ui.compose.SpacerItem
import app.ui.compose.TextItem
import upload.Uploader
import app.resolution.Network2
import typography.createActionText
import units.DpOptional
import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape
import app.size.SizeSpec
import kotlin.math.max
import kotlin.math.min

class PaywallButtons(
    val layout: LayoutMetrics,
    val purchaseHandler: ScreenRegistry,
    val theme: ArtistViewStateMapper,
    val viewModel: SettingsRegistry,
    val styleProvider: Uploader,
    val strings: Network2,
) {
    /**
     * Centered text with the same 200-wide, 56-high defaults as buildText; only the alignment is
     * pinned here.
     */
    fun buildLabelRow(
        text: TextDescriber,
        sizeSpec: FixedWidth = FixedWidth(200f),
        heightSpec: FixedHeight = FixedHeight(56f),
    ): TextItem =
        buildText(
            text = text,
            alignment = TextAlignments.Center,
            sizeSpec = sizeSpec,
            heightSpec = heightSpec,
        )

    /**
     * The children run: leading padding, icon, 12 dp gap, text, trailing padding. The row sits in
     * a 56-high container whose width comes from marquee. For example, iconWidth 8 with an icon
     * gives spacer 8, icon, spacer 12, text, spacer 8. An iconWidth of 0 or less adds no padding.
     */
    fun buildButton(
        icon: IconRes?,
        text: TextDescriber,
        buttonAppearance: ButtonAppearance = ButtonAppearance.Default,
        marquee: Dp? = null,
        iconWidth: Float = 0f,
        containerColor: ColorToken = PrimaryTheme,
        tintColor: ColorToken = SurfaceTheme,
        eventHandler: Action?,
        useFullIcon: Boolean = true,
    ): ButtonRow {
        val children = buildList<ColumnItem> {
            val finalIconWidth = iconWidth
            if (finalIconWidth > 0f) {
                add(SpacerItem(width = DpOptional(finalIconWidth), height = null))
            }
            // With no icon, both the icon and its 12 dp gap are left out, so the text follows the
            // padding directly.
            icon?.let {
                add(
                    if (useFullIcon) {
                        buildIcon(it, containerColor, marquee = Dp(24f))
                    } else {
                        buildImage(it, 24f, null)
                    }
                )
                add(SpacerItem(width = DpOptional(12f), height = null))
            }
            add(buildTextItem(text = text))
            if (finalIconWidth > 0f) {
                add(SpacerItem(width = DpOptional(finalIconWidth), height = null))
            }
        }

        // containerColor reaches only the full icon; the container gets tintColor and the click
        // action. A null marquee leaves the width unset.
        return buildButtonContainer(
            buttons = children,
            marquee = marquee,
            containerHeight = 56f,
            buttonAppearance = buttonAppearance,
            tintColor = tintColor,
            eventAction = eventHandler,
        )
    }

    /**
     * Pairs the text with the given width and a fixed 56 dp, shaped by styleProvider; with no
     * eventHandler it has no action.
     */
    fun buildIconContent(
        width: Float,
        text: TextDescriber,
        eventHandler: Action? = null,
    ): IconContent =
        IconContent(
            text,
            width,
            null,
            DpOptional(56f),
            eventHandler,
            styleProvider.shape(),
        )

    // Splits the second message into lines of about half its words each, padded to at least two lines.
    fun buildLockedMessage(): MenuItemModel {
        // The caption under the message starts a purchase of the PlusUnlimited tier through
        // purchaseHandler.
        val manageAction = SubscriptionActions.purchaseAction(purchaseHandler, SubscriptionTier.PlusUnlimited)
        val message = strings.getString("adFreeCollectionLockedMessage2")
        val words = message.split(" ")
        // This is half the word count as a double, never below 1. Five words give 2.5, so a line
        // breaks once it holds 3 words: lines of 3 and 2. Four words give 2 and 2, and three words
        // give 2 and 1.
        val wordsPerLine = max(1.0, words.size.toDouble() / 2)
        val lines = mutableListOf<String>()
        var currentLine = StringBuilder()
        var wordCount = 0

        for (word in words) {
            // The check runs before a word is appended, so a line is flushed only when another
            // word follows; the final line is flushed after the loop.
            if (wordCount >= wordsPerLine) {
                lines.add(currentLine.toString().trim())
                currentLine = StringBuilder()
                wordCount = 0
            }
            // Each word gets a trailing space, which trim removes on flush. Doubled spaces in the
            // message split into empty words that still count toward wordCount.
            currentLine.append("$word ")
            wordCount++
        }

        // split always returns at least one element and each word appends a space, so this holds
        // after every loop, though the trimmed line may be empty.
        if (currentLine.isNotEmpty()) {
            lines.add(currentLine.toString().trim())
        }

        // Only a one-word or empty message yields a single line. It gets an empty second line, so
        // the split part always has at least two lines.
        while (lines.size < 2) {
            lines.add("")
        }

        val body =
            listOf(
                strings.getString("adFreeCollectionLockedMessage1"),
                "\n",
                lines.joinToString("\n"),
            ).joinToString("")

        // The body is centered subheading text of flexible width but buildText's default fixed 56
        // height. Below it, the caption is padded by default spacers and sized to the window width
        // less both gutters.
        val content = listOf<ColumnItem>(
            buildText(
                text = createText(
                    TextStyle.Subheading,
                    body,
                    null,
                ),
                alignment = TextAlignments.Center,
                sizeSpec = FlexibleSize(),
            ),
            buildColumn(
                content = listOf(
                    buildSpacerItem(),
                    buildText(
                        text = createCaption(strings.getString("manageSubscription")),
                        alignment = TextAlignments.Center,
                        eventAction = manageAction,
                    ),
                    buildSpacerItem(),
                ),
                marquee = Dp(layout.windowWidth - layout.gutter * 2),
            ),
        )

        // The whole item is window width minus two gutters wide and 124 dp high; for example,
        // width 400 with gutter 16 gives 368.
        return ColumnMenuItem(
            content,
            DpOptional(layout.windowWidth - layout.gutter * 2),
            DpOptional(124f),
        )
    }

    /**
     * 36 × 0.67 gives 24.12 dp, used for both icon and badge, with no click action.
     */
    fun buildSizedIcon(icon: IconRes, containerColor: ColorToken?): MenuItem {
        val iconSize = 36 * 0.67f
        return MenuItem(
            icon = icon,
            containerColor = containerColor,
            iconSize = DpOptional(iconSize),
            badgeSize = DpOptional(iconSize),
            clickAction = null,
        )
    }

    /**
     * The layout is collection icon, 16 dp gap, a bold one-line purchase label, 16 dp gap, then
     * the title. viewModel.collectionItem.value must be a non-null IconRes or the cast throws. The
     * height is buildButtonContainer's default 56, with no width.
     */
    fun buildWallpaperCollectionCard(title: String, eventHandler: Action): ButtonRow {
        val featureIcon = buildSizedIcon(viewModel.collectionItem.value as IconRes, PrimaryTheme)
        return buildButtonContainer(
            buttons = arrayListOf<ColumnItem>(
                featureIcon,
                SpacerItem(width = DpOptional(16f), height = null),
                buildTextItem(
                    createActionText(
                        text = strings.getString("buyWallpaperCollection"),
                        maxLines = 1,
                        bold = true,
                    )
                ),
                SpacerItem(width = DpOptional(16f), height = null),
                buildTextItem(createActionText(text = title)),
            ),
            eventAction = eventHandler,
        )
    }

    /**
     * The icon is NeutralTheme-colored with no size or click of its own; taps go to the
     * surrounding button.
     */
    fun buildIconButton(
        icon: IconRes,
        containerColor: ColorToken,
        size: Float,
        eventHandler: Action?,
    ): ButtonRow =
        buildCircleButton(
            iconButton = buildIcon(icon, NeutralTheme),
            clickAction = eventHandler,
            containerColor = containerColor,
            size = size,
        )

    /**
     * Wraps any item in a Highlight button with small corners on all sides, size by size dp.
     */
    fun buildCircleButton(
        iconButton: ColumnItem,
        clickAction: Action?,
        containerColor: ColorToken,
        size: Float,
    ): ButtonRow =
        ButtonRow(
            buttonContent = ButtonViewState(
                menuItem = iconButton,
                shapeSpec = SingleShape(
                    ShapeStyle.ALL_CORNERS,
                    ShapeSize.SMALL,
                ),
                buttonAppearance = ButtonAppearance.Highlight,
                containerColorToken = containerColor,
                eventHandler = clickAction,
            ),
            width = DpOptional(size),
            height = DpOptional(size),
        )

    /**
     * The offlineItem icon is sized to the full button side; the value must be an IconRes or the
     * cast throws.
     */
    fun buildTintedButton(
        size: Float,
        tintColor: ColorToken,
        containerColor: ColorToken,
        eventHandler: Action?,
    ): ButtonRow =
        buildCircleButton(
            iconButton = buildIcon(viewModel.offlineItem.value as IconRes, tintColor, marquee = Dp(size)),
            clickAction = eventHandler,
            containerColor = containerColor,
            size = size,
        )

    /**
     * The defaults are 34 dp, a SurfaceTheme icon on PrimaryTheme, and a click dispatched through
     * a new ActionDispatcher over purchaseHandler, built on each call.
     */
    fun buildTintedButtonWithDefaults(
        size: Float = 34f,
        tintColor: ColorToken = SurfaceTheme,
        containerColor: ColorToken = PrimaryTheme,
        onClick: ClickAction = ClickAction(ActionDispatcher(purchaseHandler)),
    ): ButtonRow =
        buildTintedButton(size, tintColor, containerColor, onClick)

    /**
     * It has no explicit icon size and the same dispatcher click as the tinted button defaults.
     */
    fun buildPlusIcon(): MenuItem =
        MenuItem(
            icon = viewModel.offlineItem.value as IconRes,
            containerColor = NeutralTheme,
            clickAction = ClickAction(ActionDispatcher(purchaseHandler)),
        )

    // Icon-and-label row; when isTinted is set the row gets a no-op click action.
    fun buildSubscriptionRow(
        icon: IconRes,
        text: String,
        action: ClickAction,
        isTinted: Boolean = false,
    ): ButtonRow {
        val buttonHeight = 56f
        val featureIcon = buildSizedIcon(icon, PrimaryTheme)
        val content =
            buildColumn(
                content = listOf(
                    featureIcon,
                    SpacerItem(width = DpOptional(16f), height = null),
                    buildTextItem(createActionText(text = text)),
                ),
            )
        // The shape comes from styleProvider here, not from theme.colorSource as in
        // buildButtonContainer. The width is null and the height is fixed at 56.
        return ButtonRow(
            buttonContent = ButtonViewState(
                menuItem = content,
                shapeSpec = styleProvider.shape(),
                eventHandler = if (isTinted) {
                    // The passed action is dropped completely while isTinted is true.
                    NoOpAction.instance
                } else {
                    action
                },
            ),
            width = null,
            height = DpOptional(buttonHeight),
        )
    }

    /**
     * containerHeight sets both the inner column and the row height. A marquee of 144 becomes
     * width DpOptional(144), and a null one leaves width null.
     */
    fun buildButtonContainer(
        buttons: List<ColumnItem>,
        marquee: Dp? = null,
        containerHeight: Float = 56f,
        buttonAppearance: ButtonAppearance = ButtonAppearance.Default,
        tintColor: ColorToken? = null,
        eventAction: Action?,
    ): ButtonRow {
        val finalHeight = containerHeight
        return ButtonRow(
            buttonContent = ButtonViewState(
                buildColumn(content = buttons, containerHeight = finalHeight),
                null,
                theme.colorSource.shape(),
                buttonAppearance,
                tintColor,
                eventAction,
            ),
            width = marquee?.value?.let { width -> DpOptional(width) },
            height = DpOptional(finalHeight),
        )
    }

    /**
     * containerHeight is passed on as arrangement and marquee's value as alignment; a null marquee
     * gives a null alignment.
     */
    fun buildColumn(
        content: List<ColumnItem>,
        containerHeight: Float = 56f,
        marquee: Dp? = null,
    ): ColumnItems =
        ColumnItems(
            content = content,
            arrangement = containerHeight,
            alignment = marquee?.value?.let { px -> DpOptional(px) },
        )

    /** Elements side by side (the layout a button's content takes), as the screen composer lays out a title or links. */
    fun row(content: List<ColumnItem>, containerHeight: Float = 56f): ColumnItems =
        buildColumn(content = content, containerHeight = containerHeight)

    /** How a section header (the screen composer's) is laid out: the default header style. */
    fun sectionStyle(): SectionHeaderStyle = SectionHeaderStyle()

    /** A text as wide as its content and as high as its lines, from the start edge. */
    fun textBlock(text: TextDescriber): TextItem =
        buildText(text = text, alignment = TextAlignments.Start, sizeSpec = FlexibleSize(), heightSpec = null)

    /**
     * The tintColor argument becomes the MenuItem's containerColor. marquee sets both icon and
     * badge size, and null leaves both unset.
     */
    fun buildIcon(
        icon: IconRes,
        tintColor: ColorToken? = null,
        marquee: Dp? = null,
        clickAction: ClickAction? = null,
    ): MenuItem =
        MenuItem(
            icon = icon,
            containerColor = tintColor,
            iconSize = marquee?.value?.let { px -> DpOptional(px) },
            badgeSize = marquee?.value?.let { px -> DpOptional(px) },
            clickAction = clickAction,
        )

    /**
     * containerHeight serves as both width and height, so the image is square, with no shape,
     * image size or video state.
     */
    fun buildImage(image: IconRes, containerHeight: Float, eventAction: Action?): ImageItem =
        ImageItem(
            state = ImageViewState(
                image = image,
                viewSpec = ImageViewSpec(
                    width = Dp(containerHeight),
                    height = Dp(containerHeight),
                    shapeSpec = null,
                ),
                imageSize = null,
                videoState = null,
            ),
            eventAction = eventAction,
        )

    /**
     * The defaults are 200 wide and 56 high; passing null leaves either unset, as textBlock does
     * for height.
     */
    fun buildText(
        text: TextDescriber,
        alignment: TextAlignment,
        sizeSpec: SizeSpec? = FixedWidth(200f),
        heightSpec: FixedHeight? = FixedHeight(56f),
        eventAction: Action? = null,
    ): TextItem =
        TextItem(
            text = text,
            textAlignments = alignment,
            sizeSpec = sizeSpec,
            heightSpec = heightSpec,
            eventAction = eventAction,
        )

    /**
     * Start-aligned text with all size and event fields null and the flag false; only clickAction
     * is taken.
     */
    fun buildTextItem(text: TextDescriber, clickAction: ClickAction? = null): TextItem =
        TextItem(
            text,
            TextAlignments.Start,
            null,
            null,
            null,
            false,
            clickAction,
        )

    /**
     * A Highlight button 56 high: a 28 dp pagingLoaderItem icon (which must be an IconRes), a 16
     * dp gap and the label in muted content color, tinted OnSurfaceTheme. The default width is 144
     * and the default action buys PlusUnlimited.
     */
    fun buildTextButton(
        marquee: Dp = Dp(144f),
        label: String = strings.panelsPlusLabel(),
        onClick: Action = SubscriptionActions.purchaseAction(purchaseHandler, SubscriptionTier.PlusUnlimited),
    ): ButtonRow {
        val buttonHeight = 56f
        val imageResource = viewModel.pagingLoaderItem.value as IconRes
        val actionText =
            createActionText(
                text = label,
                color = CustomColor(ContentColors.Muted),
            )
        val children = buildList<ColumnItem> {
            // Fixed at 0, so both padding branches are skipped and the row is just icon, gap,
            // label.
            val finalIconWidth = 0f
            if (finalIconWidth > 0f) {
                add(SpacerItem(width = DpOptional(finalIconWidth), height = null))
            }
            add(buildIcon(imageResource, marquee = Dp(28f)))
            add(SpacerItem(width = DpOptional(16f), height = null))
            add(buildTextItem(text = actionText))
            if (finalIconWidth > 0f) {
                add(SpacerItem(width = DpOptional(finalIconWidth), height = null))
            }
        }
        return buildButtonContainer(
            buttons = children,
            marquee = marquee,
            containerHeight = buttonHeight,
            buttonAppearance = ButtonAppearance.Highlight,
            tintColor = OnSurfaceTheme,
            eventAction = onClick,
        )
    }

    /**
     * It goes through buildLabelButton, so the width follows the window rather than the 144
     * default.
     */
    fun buildJoinPanelsButton(label: String = strings.getString("joinPanelsPlus")): ButtonRow =
        buildLabelButton(
            label = label,
            eventHandler = SubscriptionActions.purchaseAction(
                purchaseHandler,
                SubscriptionTier.PlusUnlimited,
            ),
        )

    /**
     * Each null dimension stays null; a given one is wrapped by its value.
     */
    fun buildSpacerItem(width: Dp? = null, height: Dp? = null): SpacerItem =
        SpacerItem(
            width = width?.value?.let { px ->
                DpOptional(
                    px,
                )
            },
            height = height?.value?.let { px -> DpOptional(px) },
        )

    /**
     * A text-only button in muted colors with the DisabledWithClick appearance. It still carries
     * eventHandler, so taps keep reaching it.
     */
    fun buildUnavailableButton(eventHandler: Action): ButtonRow =
        buildButton(
            icon = null,
            text = createActionText(
                text = strings.getString("unavailable"),
                color = MutedTheme,
            ),
            buttonAppearance = ButtonAppearance.DisabledWithClick,
            containerColor = MutedTheme,
            tintColor = TertiaryTheme.INSTANCE,
            eventHandler = eventHandler,
        )

    /**
     * The click goes through an ActionDispatcher over purchaseHandler, like the plus icon.
     */
    fun buildBackButton(): MenuItem =
        MenuItem(viewModel.getAppIconCollection(), clickAction = ClickAction(ActionDispatcher(purchaseHandler)))

    /**
     * The width is window width minus 60, capped at 600: 400 gives 340, and 800 gives 740, which
     * is capped to 600. A window narrower than 60 gives a negative width.
     */
    fun buildLabelButton(label: String, eventHandler: Action): ButtonRow =
        buildTextButton(Dp(min(layout.windowWidth - 60, 600f)), label, eventHandler)

    /**
     * The compiled forms (a receiver, then the arguments, then the mask of those left to their
     * defaults) the Java callers use (`app.reward.error.ErrorViewFactory`, `widget.connections.ConnectionsPresenter`).
     */
    companion object {
        // Mask bit 2 picks the default width and bit 4 the default height. An argument whose bit
        // is clear must be non-null or the !! throws; for example, mask 6 uses both defaults.
        @JvmStatic
        fun buildLabelRow(buttons: PaywallButtons, text: TextDescriber, sizeSpec: FixedWidth?, heightSpec: FixedHeight?, mask: Int): TextItem =
            buttons.buildLabelRow(
                text,
                if (mask and 2 != 0) FixedWidth(200f) else sizeSpec!!,
                if (mask and 4 != 0) FixedHeight(56f) else heightSpec!!,
            )

        // Builds the TextItem directly and never reads buttons. Bits 4, 8 and 16 pick the default
        // width, default height and a null action; mask 12 keeps eventAction but uses both size
        // defaults.
        @JvmStatic
        fun buildText(
            buttons: PaywallButtons,
            text: TextDescriber,
            alignment: TextAlignment,
            sizeSpec: SizeSpec?,
            heightSpec: FixedHeight?,
            eventAction: Action?,
            mask: Int,
        ): TextItem =
            TextItem(
                text = text,
                textAlignments = alignment,
                sizeSpec = if (mask and 4 != 0) FixedWidth(200f) else sizeSpec,
                heightSpec = if (mask and 8 != 0) FixedHeight(56f) else heightSpec,
                eventAction = if (mask and 16 != 0) null else eventAction,
            )

        // Bit 2 clears clickAction; any other mask passes it through unchanged.
        @JvmStatic
        fun buildTextItem(buttons: PaywallButtons, text: TextDescriber, clickAction: ClickAction?, mask: Int): TextItem =
            buttons.buildTextItem(text, if (mask and 2 != 0) null else clickAction)

        /**
         * A null argument takes the member's default, and so does [iconWidth] when the mask's bit 4
         * says so; the mask's higher bits do not fit this member's parameters and are not read.
         */
        @JvmStatic
        fun buildButton(
            buttons: PaywallButtons,
            icon: IconRes?,
            text: TextDescriber,
            buttonAppearance: ButtonAppearance?,
            marquee: DpOptional?,
            iconWidth: Float,
            containerColor: ColorToken?,
            tintColor: ColorToken?,
            eventHandler: Action,
            mask: Int,
        ): ButtonRow =
            buttons.buildButton(
                icon = icon,
                text = text,
                buttonAppearance = buttonAppearance ?: ButtonAppearance.Default,
                marquee = marquee?.let { Dp(it.dp) },
                iconWidth = if (mask and 16 != 0) 0f else iconWidth,
                containerColor = containerColor ?: PrimaryTheme,
                tintColor = tintColor ?: SurfaceTheme,
                eventHandler = eventHandler,
            )
    }

    /** A [buildButton] as the wallpaper screen's states hold it: the button alone, drawn with [icon], [title] and [action]. */
    fun buildButton(icon: IconRes?, title: TextDescriber, action: Action?): ButtonViewState =
        buildButton(icon = icon, text = title, eventHandler = action).buttonContent
}
