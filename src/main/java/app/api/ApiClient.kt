package app.api

/**
 * The backend client the DI serves (`DefinitionFactory3` hands it to `DeviceRecordUpdater`, which
 * holds it as its data store); no built caller reads a member of it.
 */
interface ApiClient
