package app.license2

/** The licence cache the DI serves (`ServiceDefinition` kind 21, which starts the purchase collection beside it). */
class LicenseCache
