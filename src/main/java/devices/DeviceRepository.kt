package devices

/** The devices' repository; the DI resolves it and hands it on (DefinitionFactory kinds 4, 20). */
interface DeviceRepository
