/*
 * Turns artist, highlight, wallpaper and favorite models into view-state objects for the UI layer.
 * Most image work goes through imageMapper.resolve, which takes a media holder, an image role, an
 * image spec and a destination. buildWallpaperImage and buildProfileImage wrap that call, and the
 * larger builders (mapArtistState, mapHighlight, buildWallpaperItem) combine them with text, click
 * ids and icons from theme. Several builders call checkReady first, so they throw until the layout
 * state reports ready. The mapper keeps no mutable fields of its own; the showcase flag, the
 * favorites list and the theme icons are read each time a builder runs.
 */
package app.artist

import app.rewardad.video.CacheStore as AnalyticsProvider
import app.artist.Config as ViewSpecFactory
import app.artist.LayoutMetrics as ScreenMetrics
import app.artist.ScreenRegistry as NavDispatcher
import app.artist.ViewIdParser as ViewLauncher
import app.artistmodel.ArtistState
import app.feed.render.ViewEvent
import app.artist2.ArtistPreviewViewState
import androidx.compose.ui.unit.dp
import carousel.CarouselPageViewState
import carousel.CarouselViewState as HighlightsViewState
import app.content.id.Id as ContentId
import app.content.id.WallpaperRemixParallax as Wallpaper
import app.billing.SubscriptionActions
import app.destination.ImageDestination
import app.destination.ImageDestinationResolver
import app.artworkview.ArtworkViewMapper
import app.exhibit.ExhibitViewState
import app.section.ArtistSectionKind
import app.favorite.FavoriteViewSpec
import app.favorite.FavoriteViewState
import app.flow9.DataSourceHolder as FavoritesStore
import app.follow.FollowIndicatorViewState
import app.flow11.FollowState
import app.highlights.ArtistHighlight
import app.highlights.PlaceholderHighlight as EmptyHighlight
import app.highlights.FolderHighlight
import app.highlights.HighlightItem
import app.highlights.Highlights
import app.highlights.PanelsPlusHighlight
import app.highlights.WallpaperHighlight
import app.image.IconRes
import app.screen2.SettingsRegistry as ThemeContent
import image.ImageViewSpec
import image.ImageViewState
import app.imageresolver.ImageRepository
import app.imagerole.ImageRole
import app.imagespec.ImageSpecFactory
import app.labels.LabelClicked
import app.media.MediaHolder
import app.ui.compose.MenuItem
import app.ui.compose.MenuItemContainer
import app.ui.compose.MenuItemModel
import app.plus.PlusTier as PlanType
import app.popup.PopupMenuButton
import app.profile.ProfileImageIndicatorViewSpec
import app.profile.ProfileImageIndicatorViewState
import app.profile.ProfileImageViewState
import app.feed.render.ClickAction as CallbackAction
import app.feed.render.ClickAction
import app.feed.render.Action
import app.ui.compose.ButtonRow
import app.feed.render.ViewId as ClickId
import app.feed.render.CropScale.instance as CropScale
import app.feed.render.EventDispatch
import app.feed.render.ViewNode
import shape.SingleShape as ShapeStyle
import upload.Uploader as ShapeProvider
import androidx.compose.foundation.layout.PaddingValues as Insets
import app.resolution.Network2 as StringResource
import app.fontsize.createBody
import app.fontsize.createCaption
import app.fontsize.createHeadline
import androidx.compose.ui.text.style.TextAlign as TextAlignment
import app.theme.OnSurfaceTheme
import app.theme.ColorToken
import units.DpOptional as Dimension
import app.ui.util.Formatter as ViewUtils
import app.artist.WallpaperItemViewState as WallpaperItem
import app.showcase2.WallpaperViewSpec

/**
 * Maps artist, highlight and wallpaper models to their view states.
 */
class ArtistViewStateMapper(
    val repository: NavDispatcher,
    val specFactory: ViewSpecFactory,
    val dimensions: ScreenMetrics,
    viewLauncher: ViewLauncher,
    val imageSpecFactory: ImageSpecFactory,
    val colorSource: ShapeProvider,
    val strings: StringResource,
    val theme: ThemeContent,
    val imageMapper: ImageRepository,
    val showcaseConfig: ShowcaseConfig,
    imageDestinations: ImageDestinationResolver,
    val favoritesStore: FavoritesStore,
    val analytics: AnalyticsProvider,
) : ArtworkViewMapper {

    /**
     * Delegates to mapHighlight, so an exhibit page and a carousel highlight of the same item map
     * to the same page state.
     */
    override fun mapExhibit(highlight: HighlightItem): CarouselPageViewState = mapHighlight(highlight)

    /** A remix tile's image on the home screen's artist row or on the artist screen. */
    override fun toRemixDetails(
        remix: Wallpaper,
        spec: WallpaperViewSpec,
        kind: ArtistSectionKind,
        viewId: ClickId?,
        parentId: ClickId?,
    ): ImageViewState {
        // The section kind alone picks the destination: home artist rows use the onboarding
        // wallpaper destination and artist-screen rows use ArtistArtist; the image itself comes
        // from spec through buildWallpaperImage.
        val destination = when (kind) {
            ArtistSectionKind.HomeArtist -> ImageDestination.HomeOnboardingArtistWallpaper
            ArtistSectionKind.ArtistArtist -> ImageDestination.ArtistArtist
        }
        return buildWallpaperImage(remix, spec, destination)
    }

    /**
     * Builds an artist preview from a profile image, the artist's name and an optional wallpaper
     * row; eventSink becomes the preview's click action and followState is passed through as the
     * indicator shown beside it.
     */
    fun buildArtistState(
        artistState: ArtistState,
        imageSpec: ImageViewSpec,
        imageDestination: ImageDestination,
        wallpapers: List<ImageViewState>?,
        eventSink: Action,
        moreInfoEventSink: Action,
        shapeStyle: ShapeStyle?,
        overflowMenu: ButtonRow?,
        followState: FollowIndicatorViewState?,
        isAvatarClickable: Boolean,
    ): ArtistPreviewViewState {
        val artist = artistState.artist
        // showFollowIndicator is false, so buildProfileImage builds no indicator and the null
        // indicatorShape never reaches its requireNotNull; isAvatarClickable only controls the
        // avatar padding.
        val image = buildProfileImage(
            profileImageMediaHolder = artist.profileImage,
            imageRole = ImageRole.ArtistMedium,
            imageSpec = imageSpec,
            imageDestination = imageDestination,
            clickAction = null,
            showFollowIndicator = false,
            indicatorShape = null,
            followState = artistState.followState,
            showPadding = isAvatarClickable,
        )
        // The icon registry holds no more-info icon, so none is shown; the clickable flag turns on
        // avatar padding above.
        val moreInfoIcon: IconRes? = null
        val name = createBody(artist.name, null, OnSurfaceTheme, 2)
        // A null wallpaper list becomes an empty one, so the preview always receives a list.
        return ArtistPreviewViewState(
            name,
            image,
            moreInfoIcon,
            wallpapers ?: emptyList(),
            shapeStyle,
            overflowMenu,
            eventSink,
            followState,
        )
    }

    /**
     * Returns null when the artist has no wallpaper list. The destination is checked inside the
     * map lambda, so it is needed only when there is at least one wallpaper: an empty list with a
     * null destination returns an empty list, while one wallpaper with a null destination throws
     * IllegalArgumentException.
     */
    fun buildWallpapers(
        artistState: ArtistState,
        wallpaperPreviewsImageDestination: ImageDestination?,
    ): List<ImageViewState>? {
        return artistState.wallpapers?.map { wallpaperPreview ->
            val imageDestination = requireNotNull(wallpaperPreviewsImageDestination) {
                "wallpaperPreviewsImageDestination is required"
            }
            // Both branches use the feed wallpaper spec and its shape; only the role differs,
            // WallpaperFeedSingle for single wallpapers and WallpaperFeedTrack for the rest.
            val wallpaperSpec: WallpaperViewSpec = if (wallpaperPreview.isSingle) {
                val spec = specFactory.imageSpecs.wallpaperFeed()
                FeedWallpaperViewSpec(spec, ImageRole.WallpaperFeedSingle, spec.shapeSpec)
            } else {
                val spec = specFactory.imageSpecs.wallpaperFeed()
                FeedWallpaperViewSpec(spec, ImageRole.WallpaperFeedTrack, spec.shapeSpec)
            }
            buildWallpaperImage(
                wallpaper = wallpaperPreview,
                viewSpec = wallpaperSpec,
                imageDestination = imageDestination,
            )
        }
    }

    /**
     * Wires the onboarding artist card: a follow toggle as the card's click, the repository's
     * artist-info action as the more-info sink, feed wallpapers and a follow indicator.
     */
    fun mapArtistState(artistState: ArtistState, eventSink: (Boolean) -> Unit): ArtistPreviewViewState {
        val imageDestination = ImageDestination.HomeOnboardingArtist
        val wallpaperImageDestination = ImageDestination.HomeOnboardingArtistWallpaper
        val imageSpec = imageSpecFactory.artistHeader()
        val shapeStyle = colorSource.shape()
        val artistId = artistState.artist.id
        val followState = artistState.followState
        // The lambda captures artistId and the followState read here; when clicked,
        // repository.toggleFollow receives them together with eventSink.
        val followClick = CallbackAction {
            repository.toggleFollow(artistId, followState, eventSink)
        }
        // A null followState counts as not following.
        val isFollowing = followState?.isFollowing == true
        // Both icons are always supplied; the isFollowing flag decides which one the indicator
        // shows.
        val followIndicator = FollowIndicatorViewState(
            isFollowing,
            theme.followingItem.value as IconRes,
            theme.followItem.value as IconRes,
        )
        // The wallpaper destination here is never null, so the requireNotNull in buildWallpapers
        // cannot fail on this path.
        val wallpapers = buildWallpapers(artistState, wallpaperImageDestination)
        // The final true marks the avatar as clickable, which turns on the profile image padding.
        return buildArtistState(
            artistState,
            imageSpec,
            imageDestination,
            wallpapers,
            followClick,
            repository.openArtistInfo(artistId),
            shapeStyle,
            null,
            followIndicator,
            true,
        )
    }

    /**
     * Checks readiness once, maps every highlight through mapHighlight in order and keeps the
     * incoming start index unchanged.
     */
    fun mapHighlights(highlights: Highlights): HighlightsViewState {
        val imageDestination = ImageDestination.ArtistArtist
        checkReady()

        val carousel = (highlights.highlights as List<HighlightItem>).map { item ->
            mapHighlight(highlight = item)
        }
        // The mapped pages are copied into an ArrayList before being handed to the carousel state.
        return HighlightsViewState(ArrayList(carousel), highlights.startIndex)
    }

    /**
     * Each highlight kind becomes one carousel page; every image resolved through imageMapper here
     * uses the ExploreCarouselHighlight destination, and the highlight's label always becomes the
     * card name.
     */
    fun mapHighlight(highlight: HighlightItem): CarouselPageViewState {
        val sharedImageDestination = ImageDestination.ExploreCarouselHighlight
        return when (highlight) {
            is ArtistHighlight -> {
                val artist = highlight.artist
                val exhibitImage = artist.exhibitImage
                // The exhibit image is preferred with the Exhibit role; without one, the profile
                // image is used with the ArtistMedium role.
                val (media, imageRole) = if (exhibitImage != null) {
                    Pair(exhibitImage, ImageRole.Exhibit)
                } else {
                    Pair(artist.profileImage, ImageRole.ArtistMedium)
                }
                val image = imageMapper.resolve(
                    media,
                    imageRole,
                    imageSpecFactory.carousel(),
                    sharedImageDestination,
                )
                val id = artist.id
                // The artist's name goes into the description slot, and the click comes from the
                // repository's state for the artist id.
                val card = buildCardState(id, image, highlight.label, artist.name)
                CarouselPageViewState(ViewNode(card), repository.stateForResource(id))
            }

            is FolderHighlight -> {
                val folder = highlight.folder
                // The showcase flag is read at mapping time, so the same folder can resolve with
                // the Showcase or the Exhibit role depending on its current value.
                val imageRole = if (showcaseConfig.showcaseEnabled.value) {
                    ImageRole.Showcase
                } else {
                    ImageRole.Exhibit
                }
                val image = imageMapper.resolve(
                    folder.cover,
                    imageRole,
                    imageSpecFactory.carousel(),
                    sharedImageDestination,
                )
                val id = folder.id
                val card = buildCardState(id, image, highlight.label, null)
                CarouselPageViewState(ViewNode(card), repository.stateForResource(id))
            }

            is PanelsPlusHighlight -> {
                // The upgrade image is wrapped directly in an ImageViewState without going through
                // imageMapper, and the card gets a null id, so it has no click id; tapping the
                // page starts a purchase of the PlusUnlimited plan.
                val imageSpec = imageSpecFactory.carousel()
                val card = buildCardState(
                    null,
                    ImageViewState(highlight.upgradePanelsPlusImage, imageSpec, null, null),
                    highlight.label,
                    null,
                )
                CarouselPageViewState(
                    ViewNode(card),
                    SubscriptionActions.purchaseAction(repository, PlanType.PlusUnlimited),
                )
            }

            EmptyHighlight -> {
                TODO()
            }

            is WallpaperHighlight -> {
                // Wraps the carousel image spec in a feed wallpaper spec with the Showcase role so
                // buildWallpaperImage can resolve the wallpaper's preview image.
                val imageSpec = specFactory.imageSpecs.carousel()
                val viewSpec = FeedWallpaperViewSpec(imageSpec, ImageRole.Showcase, imageSpec.shapeSpec)
                val wallpaper = highlight.wallpaper
                val image = buildWallpaperImage(
                    wallpaper = wallpaper,
                    viewSpec = viewSpec,
                    imageDestination = sharedImageDestination,
                )
                val id = wallpaper.id
                val card = buildCardState(id, image, highlight.label, null)
                CarouselPageViewState(ViewNode(card), repository.stateForResource(id))
            }

            // HighlightItem is open: a kind this mapper doesn't know fails as the empty one does.
            else -> TODO()
        }
    }

    /**
     * Builds one centered carousel card: headline name, caption description, a shape style and a
     * placeholder image shown while the real one loads.
     */
    fun buildCardState(
        id: ContentId?,
        image: ImageViewState,
        name: String?,
        description: String?,
    ): ExhibitViewState {
        // A null id gives no click id; otherwise the raw id value gets the "-exh" suffix.
        val clickId = id?.let { ClickId("${it.rawValue()}-exh") }
        val shapeStyle = colorSource.shape()
        val alignment = TextAlignment.Center
        val nameText = name?.let { createHeadline(it, alignment) }
        val descriptionText = description?.let { createCaption(it, alignment) }
        // Placeholder image sized to the card while the real image loads.
        val placeholder = theme.placeholderItem.value as IconRes
        val width = dimensions.contentWidth()
        // The placeholder spans the content width and two thirds of the content height; a content
        // height of 300 gives 200.
        val height = dimensions.contentHeight() * 2 / 3
        val progress = ImageViewState(placeholder, ImageViewSpec(width.dp, height.dp, null, CropScale), null, null)
        return ExhibitViewState(image, clickId, shapeStyle, nameText, descriptionText, progress)
    }

    /**
     * Builds the favorite toggle state; a null view spec falls back to
     * FavoriteViewSpec.DEFAULT_SIZE, and the accessibility text fills the
     * "favoriteContentDescription" string with the title and the localized "on" or "off" for the
     * current value.
     */
    fun buildFavoriteState(
        favoriteId: String,
        favorite: Boolean,
        title: String,
        favoriteViewSpec: FavoriteViewSpec?,
        favoriteEvent: ClickAction,
        indicatorFillShape: ColorToken?,
    ): FavoriteViewState {
        val iconProvider = theme
        val resourceProvider = strings
        return FavoriteViewState(
            favoriteId,
            favoriteViewSpec ?: FavoriteViewSpec.DEFAULT_SIZE,
            favorite,
            iconProvider.screenState13.value as IconRes,
            iconProvider.screenState10.value as IconRes,
            favoriteEvent,
            ViewUtils.format(
                resourceProvider.getString("favoriteContentDescription"),
                title,
                if (favorite) resourceProvider.getString("on") else resourceProvider.getString("off"),
            ),
            iconProvider.offlineItem.value as IconRes,
            iconProvider.lockedItem.value as IconRes,
            indicatorFillShape,
        )
    }

    /**
     * Runs checkReady, then resolves the profile image through imageMapper and adds a follow
     * indicator only when showFollowIndicator is true.
     */
    fun buildProfileImage(
        profileImageMediaHolder: MediaHolder,
        imageRole: ImageRole,
        imageSpec: ImageViewSpec,
        imageDestination: ImageDestination,
        clickAction: ClickAction?,
        showFollowIndicator: Boolean,
        indicatorShape: ColorToken?,
        followState: FollowState?,
        showPadding: Boolean,
        isToggleEnabled: Boolean = false,
        toggleFollowEvent: ClickAction? = null,
    ): ProfileImageViewState {
        checkReady()
        val indicatorIcon = if (!showFollowIndicator) {
            null
        } else {
            // A null followState shows the follow icon, the same as not following.
            val isFollowing = followState?.isFollowing == true
            if (isFollowing) {
                theme.followingItem.value as IconRes
            } else {
                theme.followItem.value as IconRes
            }
        }
        val indicator = indicatorIcon?.let {
            // Once an indicator icon exists, indicatorShape must be non-null or this throws
            // IllegalArgumentException, so callers that turn on the indicator must also pass a
            // shape.
            val shape = requireNotNull(indicatorShape)
            ProfileImageIndicatorViewState(ProfileImageIndicatorViewSpec(30f, 4f), it, shape)
        }
        val image = imageMapper.resolve(profileImageMediaHolder, imageRole, imageSpec, imageDestination)
        return ProfileImageViewState(image, showPadding, indicator, clickAction)
    }

    /**
     * Returns null when text is null; otherwise builds an icon container whose tap sends
     * LabelClicked carrying the text to eventSink.
     */
    fun buildLabel(
        text: String?,
        image: IconRes,
        eventSink: (ViewEvent) -> Unit,
    ): MenuItemContainer? {
        return text?.let {
            val clickAction = EventDispatch(eventSink, LabelClicked(it))
            val iconSize = dimensions.iconSize()
            // The inner menu item has no click action, so taps are handled only by the container
            // built below.
            val content = MenuItem(
                icon = image,
                iconSize = Dimension(iconSize.toFloat()),
                badgeSize = null,
                clickAction = null,
            )
            // The padding is half of the icon size minus 20; an icon size of 24 gives 2 dp of
            // padding on every side.
            val padding = (dimensions.iconSize() - 20) / 2
            MenuItemContainer(
                content,
                Dimension(dimensions.iconSize().toFloat()),
                Dimension(dimensions.iconSize().toFloat()),
                Insets(padding.dp),
                clickAction,
            )
        }
    }

    /**
     * Runs checkReady, then resolves the wallpaper's preview media with the role and image spec
     * carried by the view spec, so the view spec alone decides how the image is sized.
     */
    fun buildWallpaperImage(
        wallpaper: Wallpaper,
        viewSpec: WallpaperViewSpec,
        imageDestination: ImageDestination,
    ): ImageViewState {
        checkReady()
        val images = wallpaper.previewImages
        val imageRole = viewSpec.sizedImage
        val imageSpec = viewSpec.getIs()
        return imageMapper.resolve(images.mediaHolder, imageRole, imageSpec, imageDestination)
    }

    /**
     * Assembles a full wallpaper tile: image, one-line text, favorite toggle, optional overflow
     * menu and click id, with the primary click passed through unchanged.
     */
    fun buildWallpaperItem(
        wallpaper: Wallpaper,
        viewSpec: WallpaperViewSpec,
        imageDestination: ImageDestination,
        clickAction: ClickAction,
        favoriteEvent: ClickAction,
        overflowMenu: CallbackAction?,
        showAuthorName: Boolean,
    ): WallpaperItem {
        checkReady()
        // Shows the remix's collection label (a remix carries no author name) instead of its label
        // when asked; the same text feeds the favorite accessibility description.
        val text = if (showAuthorName) wallpaper.collectionLabel else wallpaper.label
        val id = wallpaper.id
        // A wallpaper is a favorite when any entry in the favorites store has the same id; a null
        // store value counts as an empty list, so nothing is favorited.
        val isFavorite = (favoritesStore.flow.value as List<Wallpaper>?).orEmpty().any { it.id == id }
        // The favorite toggle is keyed by the wallpaper id's name and uses the default spec and no
        // indicator fill.
        val favoriteState = buildFavoriteState(id.name, isFavorite, text, null, favoriteEvent, null)
        // The overflow menu button exists only when an overflow action is given, with the default
        // margin on both sides.
        val popUpMenu = overflowMenu?.let {
            val margin = PopupMenuButton.DefaultMargin
            PopupMenuButton(theme.screenState23.value as IconRes, margin, margin, it)
        }
        // The click id is the wallpaper id's name with the "-wp" suffix.
        val clickId = ClickId("${id.name}-wp")
        val image = buildWallpaperImage(
            wallpaper = wallpaper,
            viewSpec = viewSpec,
            imageDestination = imageDestination,
        )
        val description = createBody(text, null, OnSurfaceTheme, 1)
        // The icon registry holds no preview badge.
        val previewBadge: IconRes? = null
        return WallpaperItem(
            viewSpec,
            clickId,
            image,
            description,
            null,
            previewBadge,
            favoriteState,
            popUpMenu,
            wallpaper.isSingle,
            clickAction,
        )
    }

    /**
     * Throws IllegalArgumentException with the given message until the layout state's ready flag
     * is true; the image builders call it before resolving anything.
     */
    fun checkReady() {
        require(dimensions.layoutState.ready.value.value) { "ViewStateMapper is not ready" }
    }
}
