package app.flow8

/**
 * What the DI hands out as a sync source (its `SyncSource` binding resolves to [ProviderPair], the
 * presenter and connectivity monitor kept together); ProviderPair implements no member of it.
 */
interface SyncSource
