package app.identity

/** A setting's key and the provider of its default value. */
class ConfigSetting(@JvmField val key: String, @JvmField val provider: () -> Any?)

/** The app's configured settings defaults. */
class AppConfig(
    /** Default of the primary account flag (the visible flag of the account data). */
    @JvmField val primaryFlag: ConfigSetting,
    /** Default of the secondary account flag (the enabled flag of the account data). */
    @JvmField val secondaryFlag: ConfigSetting,
)
