package app.device

/** The device's region read from its SIM country (DefinitionFactory3 kind 24). */
class DeviceRegionSource(val source: SimCountrySource) : RegionSource
