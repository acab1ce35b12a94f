package app.configholder

/** The holder the DI serves once the config repository is resolved (`SingleDefinitions2` kind 24); [kind] is its variant. */
class ConfigRepositoryHolder(val kind: Int)
