package app.settings4

import app.identity.ConfigBase
import app.resource.ResourceRef
import providers.ProfileType

/** The cache settings' base the DI builds (AppSingleDefinitions kind 7) over the config, its resource and the profile type. */
class CacheSettingsBase(val config: ConfigBase, val resourceRef: ResourceRef, val profileType: ProfileType)
