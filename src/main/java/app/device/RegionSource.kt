package app.device

/** The device's region; the DI serves [DeviceRegionSource] as one (DefinitionFactory3 kinds 21, 24). */
interface RegionSource
