package app.identity

/** A setting's key and the provider of its default value. */
class ConfigSetting(@JvmField val key: String, @JvmField val provider: () -> Any?)
