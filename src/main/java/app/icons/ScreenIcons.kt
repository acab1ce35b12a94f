/*
 * Declares the screen icons as singletons, each a body-less data object extending SolidShapeIcon,
 * so everything any of them draws comes from that base class. Because they are data objects, each
 * one's toString prints its bare name, and equality is by type, so any two references to
 * SearchIcon, for example, compare equal. Adding an icon means adding one more such object here.
 */
package app.icons

import action.resource.SolidShapeIcon

/*
 * The icons of app.screen2.ScreenStateProvider's items, one singleton each. Their images are not in
 * the tree, so each is drawn as a placeholder (see SolidShapeIcon).
 */

data object AdFreeIcon : SolidShapeIcon()

data object BackIcon : SolidShapeIcon()

data object CartIcon : SolidShapeIcon()

data object ChannelAvatarIcon : SolidShapeIcon()

data object ChannelBadgeIcon : SolidShapeIcon()

data object ChannelLogoIcon : SolidShapeIcon()

data object EditIcon : SolidShapeIcon()

data object FavoritesIcon : SolidShapeIcon()

data object FilterIcon : SolidShapeIcon()

data object FollowingIcon : SolidShapeIcon()

data object GridIcon : SolidShapeIcon()

data object HeartFilledIcon : SolidShapeIcon()

data object HeartOutlineIcon : SolidShapeIcon()

data object HeartPlaceholderIcon : SolidShapeIcon()

data object HomeIcon : SolidShapeIcon()

data object ListIcon : SolidShapeIcon()

data object LoadingIcon : SolidShapeIcon()

data object LoadingSpinnerIcon : SolidShapeIcon()

data object MenuIcon : SolidShapeIcon()

data object PersonIcon : SolidShapeIcon()

data object PlayIcon : SolidShapeIcon()

data object ProfileIcon : SolidShapeIcon()

data object RefreshIcon : SolidShapeIcon()

data object SearchIcon : SolidShapeIcon()

data object SettingsIcon : SolidShapeIcon()

data object ShareIcon : SolidShapeIcon()
