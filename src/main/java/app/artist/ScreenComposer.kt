/*
 * Turns lists of feed items, flags, flows and collection states into the view-state objects that
 * the feed, search, data-consent, profile, sign-up and section screens render. Each builder reads
 * strings, icons, shapes and layout metrics from the injected collaborators. Taps are wired
 * through action objects built over contentSource, and each builder returns a fresh state without
 * storing it. Search builds in a chain: buildSearchFilters produces the filters,
 * buildResultsHeader takes them, and buildSearchResults wraps that header and also feeds the
 * visibility tracker. The object itself holds only screenViewState and sheets; theme-dependent
 * builders read the dark flag from userState at call time.
 */
package app.artist

import app.model.ArtistItem
import app.badge.Badge
import app.collection.CollectionState
import app.collection.placement.CardPlacement
import app.dataconsent.DataConsentViewState
import app.debug.SettingItemSpec
import app.debug.SettingsItemFactory
import app.feed.FeedState as FeedCallbacks
import app.feed.FeedViewState
import app.feed.FullSpan
import cursors.Cursor2 as FeedAssembler
import app.feed.build.assembleFeed
import app.feed.render.ClickAction
import app.artist.ActionDispatcher as ContentSourceCallback
import app.feed.render.EventDispatch
import app.feed.render.FeedGroup
import app.feed.render.ViewNode as FeedItem
import app.feed.render.NoOpAction
import app.feed.render.TextKeys
import app.feed.render.Action as UiAction
import app.screen2.SettingsRegistry as AppIcons
import app.image.IconRes
import app.model.DarkTheme
import app.model.LightTheme
import app.model.TagFilter
import app.model.ThemeColor
import app.model.ThemeColorKey
import app.artists.ArtistsCatalog
import app.navigation.CollectionDestination
import app.navigation.ConnectionsScreenArgument as StatsDestination
import app.paywall.action.upgradeAction
import app.plus.PlusTier as PaywallPlan
import app.paywall.ui.PaywallButtons
import app.profile.ProfileImageIndicatorViewSpec
import app.profile.ProfileImageIndicatorViewState
import app.profile.ProfileImageViewState
import app.profile.ProfileConnectionViewState as StatViewState
import app.rewardad.video.CacheStore
import app.search.ColorChipRow
import app.search.ColorChipViewState
import app.search.SearchActionsLayout
import app.search.SearchColorToggle
import app.search.SearchFiltersViewState
import app.search.SearchHeaderLayout
import app.search.SearchResultsHeaderViewState as SearchHeaderViewState
import app.search.SearchResultsCallbacks
import app.search.SearchResultsViewState
import app.search.SearchTextRow
import app.signin.SignUpViewState
import app.signin.button.ButtonSize
import app.signin.button.SignInButtonViewState
import app.signin.button.SignInOptionsViewState
import app.spacer.SpacerViewState
import units.DpOptional as SpacingDp
import app.content.connections.ConnectionType as StatType
import app.resolution.Network2 as StringProvider
import app.settings5.SettingsSource
import app.text.TextContent
import app.text.TextSpec
import app.text.align.TextAlignment
import app.text.bodyText
import app.text.buttonText
import app.text.headlineText
import app.text.linkText
import app.text.style.TextStyle
import app.text.titleText
import app.theme.ColorToken
import app.theme.PrimaryTheme as PrimaryColor
import app.theme.SecondaryTheme as SecondaryColor
import app.theme.TertiaryTheme
import app.typography.buttonLabel
import app.typography.screenTitle
import app.typography.sectionHeader
import app.typography.sectionTitle
import app.ui.button.ButtonAppearance as ButtonState
import app.ui.button.PromoCardViewState
import app.license2.LicenseRepository as AuthProvider
import app.ui.compose.ButtonRow as ButtonElement
import app.ui.compose.MenuItemViewState as ColumnLayout
import app.ui.compose.ColumnItem as LayoutElement
import app.ui.section.SectionHeaderViewState
import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape
import upload.Uploader as ShapeProvider
import app.upgrade.UpgradeButtonViewState
import app.upgrade.icon.IconSpec
import app.imagespec.ImageSpecFactory as Crypto
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import screenstate.ScreenViewState
import theme.ThemeState
import ui.edgefade.EdgeFadeViewState as EdgeFadeBackground
import ui.edgefade.EdgeFadeViewSpec as EdgeFadePlacement
import ui.edgefade.NoDataViewState as EdgeFadeViewSpec
import visibility.VisibilityTracker

/**
 * Builds the view states for the collection feed, search, data consent, profile and welcome screens
 * from the injected factories, strings and icons.
 */
class ScreenComposer(
    val collectionItemMapper: WallpaperViewStateMapper,
    val contentSource: ScreenRegistry,
    val config: ArtistViewStateMapper,
    val dimens: LayoutMetrics,
    val gridSpec: Config,
    val clickHandler: Crypto,
    val shapes: ShapeProvider,
    val settingsRowFactory: SettingsItemFactory,
    val userState: ThemeState,
    val feedAssembler: FeedAssembler,
    val componentFactory: PaywallButtons,
    val strings: StringProvider,
    val icons: AppIcons,
    val cursor: SettingsSource,
    val accountRepository: ArtistsCatalog,
    val themeResolver: AuthProvider,
    val navigator: CacheStore,
) {

    /**
     * Chooses the primary layout when the flag is false and the secondary one when it is true. It
     * then assembles the items between the given header and the shared default footer, passing
     * false where buildSearchResults passes true. The result is wrapped in a FeedItem whose
     * FeedViewState has no visibility tracker.
     */
    fun buildFeedState(items: List<FeedItem>, useSecondaryLayout: Boolean, header: FeedItem): FeedItem {
        val footer = FeedAssembler.defaultFooter
        val layout = if (!useSecondaryLayout) gridSpec.primaryLayout() else gridSpec.secondaryLayout()
        val feedItems = feedAssembler.assembleFeed(items, header, footer, false)
        return FeedItem(FeedViewState(layout, feedItems, null))
    }

    /**
     * Compares by equality against the two theme singletons and reads the dark setting at call
     * time. DarkTheme counts as checked only in dark mode and LightTheme only in light mode; any
     * other value, null included, gives false.
     */
    fun isChecked(color: Any?): Boolean =
        (color == DarkTheme.INSTANCE && userState.settings.value.isDark) ||
            (color == LightTheme.INSTANCE && !userState.settings.value.isDark)

    /**
     * Wraps the image, optional badge and tap action around an indicator with a fixed spec, the
     * frame icon's current value and the secondary colour.
     */
    fun buildProfileHeader(profileImage: IconRes, badge: Badge?, action: UiAction?): ProfileImageViewState {
        return ProfileImageViewState(
            profileImage,
            badge,
            ProfileImageIndicatorViewState(
                ProfileImageIndicatorViewSpec(30f, 4f),
                icons.profileFrame.value,
                SecondaryColor,
            ),
            action,
        )
    }

    /**
     * Callers must pass a non-null notificationsEnabled and a subscribedToNewsletter flow that is
     * really a StateFlow, or this throws. The returned state lists the rows in a fixed order,
     * followed by the continue button and the legal links.
     */
    fun buildSettingsScreen(
        acceptedTerms: StateFlow<Boolean>,
        subscribedToNewsletter: Flow<Boolean>,
        reportUsageStats: StateFlow<Boolean>,
        notificationsEnabled: MutableStateFlow<Boolean>?,
        isTermsSwitchEnabled: Boolean,
        continueAction: UiAction?,
    ): DataConsentViewState {
        // The notification row and the newsletter row each get their own SettingsCallback over
        // contentSource, told apart only by the second argument (0 here, 1 for the newsletter
        // row).
        val notificationsAction = SettingsCallback(contentSource, 0)
        val itemStrings = settingsRowFactory.strings
        // The non-null assertion throws NullPointerException when notificationsEnabled is null,
        // even though the parameter type allows null.
        val notificationItem = settingsRowFactory.stateFlowItem(
            itemStrings.getString("notifications"),
            null,
            notificationsEnabled!!,
            notificationsAction,
        )
        val acceptTermsItem = settingsRowFactory.switchItem(
            itemStrings.getString("acceptTermsSwitchTitle"),
            itemStrings.getString("acceptTermsSwitchSummary"),
            acceptedTerms,
            isTermsSwitchEnabled,
        )
        val usageStatsItem = settingsRowFactory.usageStatsSwitch(reportUsageStats)
        // The cast throws ClassCastException if the newsletter flow is not a StateFlow at runtime.
        val newsletterItem = settingsRowFactory.newsletterSwitch(subscribedToNewsletter as StateFlow<Boolean>, SettingsCallback(contentSource, 1))

        // The value is read once, so the button's enabled look matches the terms state at build
        // time; a later change shows only after this screen is rebuilt.
        val termsAccepted = acceptedTerms.value
        val continueText = buttonLabel(strings.getString("continue"), style = null)
        // Both appearances pass the same continueAction, so the disabled-looking button still
        // carries the handler.
        val buttonState = if (termsAccepted) ButtonState.Default else ButtonState.DisabledWithClick
        val continueButton = componentFactory.buildButton(null, continueText, buttonState, eventHandler = continueAction)

        val title = screenTitle(strings.getString("dataSharingTitle"))
        val divider = settingsRowFactory.divider
        // The same divider instance is reused between each pair of rows, giving four setting rows
        // and three dividers.
        val items = listOf<SettingItemSpec>(
            notificationItem,
            divider,
            usageStatsItem,
            divider,
            newsletterItem,
            divider,
            acceptTermsItem,
        )

        // The link's action is whatever contentSource.openUrl returns for the fixed address, built
        // once here rather than at tap time.
        val privacyPolicyLink = componentFactory.buildTextItem(
            linkText(strings.getString("privacyPolicy")),
            contentSource.openUrl("https://app.example/privacy"),
        )
        val linkSpacing = 8f
        // Lays out privacy link, 8dp spacer, a dot separator with no action, 8dp spacer, then the
        // terms link. The second argument evaluates to 30f.
        val legalLinks = componentFactory.row(
            listOf<LayoutElement>(
                privacyPolicyLink,
                componentFactory.buildSpacerItem(Dp(linkSpacing)),
                componentFactory.buildTextItem(linkText(strings.getString("dotCharacter")), null),
                componentFactory.buildSpacerItem(Dp(linkSpacing)),
                componentFactory.buildTextItem(
                    linkText(strings.getString("termsOfService")),
                    contentSource.openUrl("https://app.example/terms"),
                ),
            ),
            24f + 6,
        )

        return DataConsentViewState(title, items, continueButton, legalLinks)
    }

    /**
     * Puts centred body text into a one-item column with zero spacing, wrapped as a full-span feed
     * item with the flag false.
     */
    fun buildEmptyText(text: String?): FeedItem {
        val message = bodyText(text, TextAlignment.Center)
        val column = ColumnLayout(listOf(componentFactory.textBlock(message)), Dp(0f))
        return FeedItem(column, FullSpan, false)
    }

    /**
     * A collection counts as unlocked only when connectionState is non-null and its isUnlocked is
     * true; a null state is treated as locked. The icon cast throws if the collection icon is not
     * an IconRes.
     */
    fun buildCollectionCard(collection: CollectionState): PromoCardViewState {
        val isUnlocked = collection.connectionState?.isUnlocked == true
        val getLabel = strings.getString("get")
        // The leading space keeps the two labels apart as words, since they sit in separate text
        // items with no spacer between them.
        val collectionLabel = " " + strings.getString("collection")
        val icon = icons.collectionItem.value as IconRes
        val title = componentFactory.row(
            listOf<LayoutElement>(
                componentFactory.buildIcon(icon, TertiaryTheme.INSTANCE),
                componentFactory.buildTextItem(buttonLabel(getLabel), null),
                componentFactory.buildTextItem(buttonLabel(collectionLabel), null),
            ),
        )
        // Unlocked collections open with a lower card.
        val cardHeight = if (isUnlocked) 180f else 240f
        // The chosen height travels in the destination with the collection id; for example, a
        // collection with no connection state opens with 240f.
        val destination = CollectionDestination(collection.id, null, cardHeight)
        val action = contentSource.stateForArgument(destination)
        return PromoCardViewState(title, gridSpec.cardBackground(), shapes.shape(), action = action)
    }

    /**
     * Shows a centred headline and summary above the screen-state icon; the cast throws if that
     * icon is not an IconRes.
     */
    fun buildNoFavoritesState(): EdgeFadeViewSpec {
        val title = headlineText(strings.getString("noFavoritesFoundTitle"), TextAlignment.Center)
        val summary = bodyText(strings.getString("noFavoritesFoundSummary"), TextAlignment.Center)
        return EdgeFadeViewSpec(title, summary, icons.screenState20.value as IconRes)
    }

    /**
     * Each call creates a new callback over contentSource with argument 2; nothing is cached
     * between calls.
     */
    fun buildContentAction(): ContentSourceCallback {
        return ContentSourceCallback(contentSource, 2)
    }

    /** A wallpaper action's button before its state is known: no text, no action. */
    fun buildEmptyText(): app.ui.button.ButtonViewState = buildPlaceholderButton().buttonContent

    /**
     * Empty text in body style, centred, with NoOpAction, so taps on the placeholder do nothing
     * until the real button replaces it.
     */
    fun buildPlaceholderButton(): ButtonElement {
        val text = TextContent("", TextStyle.Body, null, false, null, TextAlignment.Center, null, null, true)
        return componentFactory.buildButton(null, text, eventHandler = NoOpAction.instance)
    }

    /**
     * A null count shows the dash string, while zero shows "0". Tapping opens the stats
     * destination for the given type through a PayloadAction with argument 1.
     */
    fun buildStatItem(type: StatType, label: String?, count: Int?): StatViewState {
        val value = count?.toString() ?: strings.getString("dashCharacter")
        val destination = StatsDestination(type)
        val action = PayloadAction(contentSource, destination, 1)
        return StatViewState(label, value, action)
    }

    /**
     * Every element of data must be a ThemeColor, TagFilter or ArtistItem; anything else, null
     * included, throws IllegalArgumentException. Returns null when no chips and no labels were
     * found, for example when data is empty.
     */
    fun buildSearchFilters(
        data: List<*>,
        showSecondaryAction: Boolean,
        eventHandlerCloseSearch: EventDispatch,
        secondaryAction: EventDispatch?,
        containerColor: ColorToken,
        iconContainerColor: ColorToken,
        actionsVisibility: Float,
    ): SearchFiltersViewState? {
        val labels = ArrayList<Pair<TextSpec, Int>>()
        val colorChips = ArrayList<ColorChipViewState>()
        for (item in data) {
            when (item) {
                is ThemeColor -> {
                    // Each chip's selected flag comes from isChecked, so it reflects the dark
                    // setting at the time of this call.
                    val selected = isChecked(item)
                    colorChips.add(
                        ColorChipViewState(ThemeColorKey(12), SearchColorToggle(item), item.color, false, selected),
                    )
                }
                // The second value orders tags before artists in the label row.
                is TagFilter -> labels.add(Pair(bodyText(item.name, maxLines = 1), 0))
                is ArtistItem -> labels.add(Pair(bodyText(item.name, maxLines = 1), 1))
                else -> throw IllegalArgumentException("Unsupported type: $item")
            }
        }

        // The chip row exists only when at least one ThemeColor was seen; its two sizes are 28f
        // and 28f - 6 = 22f.
        val chipRow = if (colorChips.isNotEmpty()) {
            val chipSize = 28f
            ColorChipRow(
                colorChips,
                SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.MEDIUM),
                SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.SMALL),
                chipSize,
                chipSize - 6,
            )
        } else {
            null
        }
        if (chipRow == null && labels.isEmpty()) {
            return null
        }

        // The edge width is half the layout spacing, for example 8 when spacing is 16; it pads the
        // row start and positions the fade.
        val spacing = dimens.spacing()
        val edgeWidth = spacing / 2
        // The resulting order is a leading spacer, then the chip row and an 8dp spacer if present,
        // then the text row if present, then a trailing 8dp spacer.
        val items = ArrayList<Any>()
        items.add(SpacerViewState(SpacingDp(edgeWidth)))
        if (chipRow != null) {
            items.add(chipRow)
            items.add(SpacerViewState(SpacingDp(8f)))
        }
        if (labels.isNotEmpty()) {
            val text = ArrayList<TextSpec>()
            // sortedBy is stable, so tags keep their input order ahead of artists, which keep
            // theirs; for example [Artist A, Tag B, Tag C] becomes "B, C, A". A comma item goes
            // before every label except the first.
            labels.sortedBy { it.second }.forEachIndexed { index, label ->
                if (index > 0) {
                    text.add(bodyText(", ", maxLines = 1))
                }
                text.add(label.first)
            }
            items.add(SearchTextRow(text))
        }
        items.add(SpacerViewState(SpacingDp(8f)))

        // With a 42f button and 16f padding, one button slot is 58f.
        val buttonSize = 42f
        val closeButton = componentFactory.buildIconButton(
            icons.closeIcon.value,
            iconContainerColor,
            buttonSize,
            eventHandlerCloseSearch,
        )
        // The secondary button exists only when showSecondaryAction is true; its handler may still
        // be null.
        val secondaryButton = if (showSecondaryAction) {
            componentFactory.buildIconButton(icons.secondaryActionIcon.value, iconContainerColor, buttonSize, secondaryAction)
        } else {
            null
        }
        val buttonPadding = 16f
        val buttonSlot = buttonSize + buttonPadding
        // Slides the action buttons out as the visibility drops below 1.
        val hiddenOffset = (1 - actionsVisibility) * buttonSlot
        // Two buttons need 42 * 2 + 16 * 2 = 116f, and one needs a single 58f slot.
        val actionsWidth = if (secondaryButton != null) buttonSize * 2 + buttonPadding * 2 else buttonSlot
        // The width passed shrinks by the hidden offset. For example, one button at visibility 0.5
        // hides 29f and leaves 58 - 29 = 29f; visibility 1 hides nothing.
        val actionsLayout = SearchActionsLayout(edgeWidth, spacing, actionsWidth - hiddenOffset, buttonPadding, buttonPadding)
        // The fade background spans 42 * 2 + 16 = 100f behind two buttons, or 42f behind one. Its
        // end is shifted by the same negative hidden offset, so it moves with the buttons.
        val backgroundWidth = if (secondaryButton != null) buttonSize * 2 + buttonPadding else buttonSize
        val background = EdgeFadeBackground(
            icons.searchBarBackground.value,
            EdgeFadePlacement(Dp(0f), Dp(backgroundWidth), Dp(edgeWidth), Dp(spacing * 2), containerColor, endOffsetX = Dp(-hiddenOffset)),
        )
        // The hidden offset is also carried in the state, so the renderer can use the same slide
        // distance.
        return SearchFiltersViewState(
            items,
            actionsLayout,
            containerColor,
            closeButton,
            SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.MEDIUM),
            background,
            secondaryButton,
            hiddenOffset,
        )
    }

    /**
     * A null title falls back to the results string. With 8f padding, the action row is 56 * 1.35
     * = 75.6f tall, and the header is 24 + topInset + 75.6; for example, a 24f inset gives 123.6f.
     */
    fun buildResultsHeader(
        title: String?,
        closeAction: UiAction?,
        filters: SearchFiltersViewState?,
    ): SearchHeaderViewState {
        val titleText = titleText(title ?: strings.getString("results"))
        val metrics = dimens
        val padding = 8f
        val actionHeight = 56 * 1.35f
        val headerHeight = 3 * padding + (metrics.topInset() + actionHeight)
        val spacing = metrics.spacing()
        // The third argument is 16 + 8 = 24f.
        val layout = SearchHeaderLayout(
            padding,
            headerHeight,
            16 + padding,
            spacing,
            actionHeight,
            SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.MEDIUM),
        )
        val closeButton = componentFactory.buildIconButton(icons.closeIcon.value, PrimaryColor, 34f, closeAction)
        // The icon is picked from the dark setting at build time: the plain toggle icon in light
        // mode and themeToggleActiveIcon() in dark mode.
        val themeIcon = if (!userState.settings.value.isDark) {
            icons.themeToggleIcon.value
        } else {
            icons.themeToggleActiveIcon()
        }
        // The theme toggle taps through a ClickAction over a callback with argument 7 on
        // contentSource.
        val themeAction = ClickAction(ContentSourceCallback(contentSource, 7))
        return SearchHeaderViewState(layout, titleText, closeButton, themeIcon, filters, themeAction)
    }

    fun buildSearchResults(
        title: String?,
        collections: List<CollectionState>,
        closeAction: UiAction?,
        filters: SearchFiltersViewState?,
        visibilityTracker: VisibilityTracker,
        scrollEvents: SharedFlow<Unit>?,
        callbacks: SearchResultsCallbacks?,
    ): SearchResultsViewState {
        // The header is built first from the same title, close action and filters, so it matches
        // what buildResultsHeader alone would return.
        val header = buildResultsHeader(title, closeAction, filters)
        val cardStyle = gridSpec.defaultSpec()
        // Every collection becomes a page in HomeCollection placement with the default card spec,
        // in the input order.
        val collectionItems = collections.map {
            collectionItemMapper.collectionPage(it, CardPlacement.HomeCollection, cardStyle)
        }
        val layout = gridSpec.secondaryLayout()

        // This repeats buildResultsHeader's height formula, and the top spacer adds one more
        // padding: 3 * 8 + topInset + 75.6 + 8. For example, a 24f inset gives 131.6f. Both
        // formulas must change together, or the first cards slide under the header.
        val headerHeight = dimens.topInset() + 56 * 1.35f
        val padding = 8f
        val headerItem = collectionItemMapper.spacing(3 * padding + headerHeight + padding)
        val footer = FeedAssembler.searchFooter
        // Search results use the search footer and pass true where buildFeedState passes false.
        val feedItems = feedAssembler.assembleFeed(collectionItems, headerItem, footer, true)

        val noResultsText = headlineText(strings.getString("noResultsFound"))
        val noResults = ColumnLayout(listOf(componentFactory.buildTextItem(noResultsText, null)), centerItems = true)
        val suggestions = ColumnLayout(
            listOf(componentFactory.buildTextItem(sectionTitle(strings.getString("suggestionsForYou")), null)),
            centerItems = true,
        )
        // Shown in place of the results when nothing matches.
        val emptyStateItems = listOf(
            FeedItem(SpacerViewState(null, SpacingDp(dimens.spacing())), FullSpan, false),
            collectionItemMapper.wrapViewState(noResults),
            FeedItem(SpacerViewState(null, SpacingDp(dimens.spacing())), FullSpan, false),
            collectionItemMapper.wrapViewState(suggestions),
            FeedItem(SpacerViewState(null, SpacingDp(16f)), FullSpan, false),
        )
        // The tracker receives the view states after the group is inserted, so its list matches
        // the feed's item order.
        val allItems = feedAssembler.insertGroup(feedItems, FeedGroup(1, emptyStateItems))
        visibilityTracker.setItems(allItems.map { it.viewState })

        // Only the results callbacks are set; the other two slots stay null.
        val feedCallbacks = FeedCallbacks(null, null, callbacks)
        // When scrollEvents is null, a new MutableSharedFlow is created that nothing else holds,
        // so no scroll-to-top event ever arrives on it.
        val feedState = FeedViewState(
            layout,
            allItems,
            visibilityTracker,
            scrollToTop = scrollEvents ?: MutableSharedFlow(),
            feedState = feedCallbacks,
        )
        return SearchResultsViewState(feedState, header, false)
    }

    /**
     * isSignIn chooses the sign-in string, otherwise the Google sign-in string. The label is
     * centred and kept to one line on a fixed 300 by 56 button. The icon cast throws if the icon
     * is not an IconRes.
     */
    fun buildSignInButton(action: EventDispatch?, isSignIn: Boolean): SignInButtonViewState {
        val label = buttonText(
            if (isSignIn) strings.getString("signIn") else strings.getString("signInWithGoogle"),
            TextAlignment.Center,
            maxLines = 1,
        )
        return SignInButtonViewState(ButtonSize(300f, 56f), icons.googleItem.value as IconRes, label, shapes.shape(), action)
    }

    /**
     * Logo, image, title and skip text always come from the shared icons and strings. The sign-in
     * button and options are passed through as given, and may be null.
     */
    fun buildWelcomeScreen(
        signInButton: SignInButtonViewState?,
        signInOptions: SignInOptionsViewState?,
        showUpgradeOffer: Boolean,
        skipOnClick: () -> Unit,
    ): SignUpViewState {
        val logo = icons.welcomeLogo.value
        val image = icons.welcomeImage.value
        val title = screenTitle(strings.getString("welcomeToPanels"))
        val skipText = headlineText(strings.getString("skipForNow"))

        // The upgrade button is built only when showUpgradeOffer is true, otherwise null.
        val upgradeButton = if (showUpgradeOffer) {
            val iconSize = 28f
            // The badge icon is 28f square, and the cast throws if the decoration icon is not an
            // IconRes.
            val badgeIcon = IconSpec(icons.decorationItem.value as IconRes, iconSize, iconSize, null)
            val textColor = SecondaryColor
            TextKeys.register("join")
            val joinLabel = strings.getString("join")
            val joinText = componentFactory.buildTextItem(buttonLabel(joinLabel, textColor, null), null)
            val premiumText = componentFactory.buildTextItem(buttonLabel(strings.panelsPlusLabel(), textColor, null), null)
            // The label reads the join string, a 4dp spacer, then the plus tier label, both in the
            // secondary colour.
            val label = componentFactory.row(
                listOf<LayoutElement>(joinText, componentFactory.buildSpacerItem(Dp(4f)), premiumText),
            )
            // Tapping opens the paywall action for the PlusUnlimited plan over contentSource.
            val action = upgradeAction(contentSource, PaywallPlan.PlusUnlimited)
            UpgradeButtonViewState(badgeIcon, label, action, shapes.shape())
        } else {
            null
        }

        // skipOnClick is handed through unchanged, so the sign-up state calls it directly.
        return SignUpViewState(logo, image, title, signInOptions, signInButton, upgradeButton, skipText, skipOnClick)
    }

    /**
     * Uses the shared section style and a header text block with the flag false and 0f, tinted by
     * the optional colour.
     */
    fun buildSectionHeader(title: String?, color: ColorToken?): SectionHeaderViewState {
        return SectionHeaderViewState(
            componentFactory.sectionStyle(),
            componentFactory.textBlock(sectionHeader(title)),
            false,
            0f,
            color,
        )
    }

    /**
     * The view state of the screen currently shown, which the root navigator's view state carries;
     * null while no screen has put its state here.
     */
    val screenViewState = MutableStateFlow<ScreenViewState?>(null)

    /** The home screen's state from the home view model's nine combined [values], in their order. */
    fun compose(values: Array<*>): app.home.HomeState = app.home.HomeState(
        values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8],
    )

    /** The sheets the screens show over the global overlay. */
    val sheets = ScreenSheets(strings)

    /** A screen's toolbar: [title] as the screen title, no navigation icon, in the [style]'s colour. */
    fun toolbar(title: String, style: appearance.ToolbarStyle): app.compose.ToolbarViewState =
        app.compose.ToolbarViewState(null, componentFactory.buildTextItem(screenTitle(title)), containerColorOverride = style)

    /**
     * The account's profile image at [spec]'s size, tapping it runs [action]. The tree has no image
     * state over the loaded profile picture ([picture], a bitmap), so the header shows the empty image.
     */
    fun profileImage(picture: Any?, spec: sizing.ImageSpec, action: UiAction?): ProfileImageViewState {
        // The spec's size is used for both width and height, for example 40 gives a 40dp square.
        // The copy replaces only the view spec of the empty image state.
        val viewSpec = image.ImageViewSpec(Dp(spec.size.toFloat()), Dp(spec.size.toFloat()), null)
        return ProfileImageViewState(
            app.ui.compose.ImageState(image.ImageViewState.EMPTY.copy(viewSpec = viewSpec)),
            false,
            null,
            action,
        )
    }

    /** A screen's search bar: [title] as the screen title, no navigation icon, over [color]. */
    fun buildSearchBar(title: String, color: ColorToken): app.compose.ToolbarViewState =
        app.compose.ToolbarViewState(null, componentFactory.buildTextItem(screenTitle(title)), containerColorOverride = color)

    companion object {
        /** A tab's section: [items] under [header], assembled as [buildFeedState] assembles a feed. */
        @JvmStatic
        fun buildSection(composer: ScreenComposer, items: List<FeedItem>, useSecondaryLayout: Boolean, header: FeedItem): FeedItem =
            composer.buildFeedState(items, useSecondaryLayout, header)
    }
}
