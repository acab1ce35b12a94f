package app.panels

import action.resource.SolidShapeIcon

/*
 * The icons of app.screen2's AppIconItemFactory and SettingsItemFactory items, one singleton each
 * under the name its factory gives it. Their images are not in the tree, so each is drawn as a
 * placeholder (see SolidShapeIcon).
 */

data object AppIconCelebration : SolidShapeIcon()

data object AppIconIvory : SolidShapeIcon()

data object AppIconMidnight : SolidShapeIcon()

data object AppIconPlusStandardLight : SolidShapeIcon()

data object AppIconPlusUnlimitedLight : SolidShapeIcon()

data object AppleLogoPlatform : SolidShapeIcon()

data object BooleanConfigContinuation2 : SolidShapeIcon()

data object BooleanConfigContinuation4 : SolidShapeIcon()

data object BooleanConfigContinuation6 : SolidShapeIcon()

data object ConfigRepositoryHolder : SolidShapeIcon()

data object CurrentIcon : SolidShapeIcon()

data object ErrorIcon : SolidShapeIcon()

data object GeneralIcon : SolidShapeIcon()

data object GoogleLogo : SolidShapeIcon()

data object HomeOnboardingIcon : SolidShapeIcon()

data object NetworkErrorIcon : SolidShapeIcon()

data object OfflineIcon : SolidShapeIcon()

data object PagingLoaderKt : SolidShapeIcon()

data object PlaceholderIcon : SolidShapeIcon()

data object ProfileIcon : SolidShapeIcon()

data object ProtoWriter : SolidShapeIcon()

data object ShareIcon : SolidShapeIcon()

data object SingleContinuation : SolidShapeIcon()

data object StringConfigContinuation : SolidShapeIcon()

data object StringConfigContinuation2 : SolidShapeIcon()

data object XIcon : SolidShapeIcon()

data object AppNameIcon : SolidShapeIcon()

data object ChangeIcon : SolidShapeIcon()

data object CollectionIcon : SolidShapeIcon()

data object GetIcon : SolidShapeIcon()

data object SetIcon : SolidShapeIcon()

data object WarningIcon : SolidShapeIcon()
