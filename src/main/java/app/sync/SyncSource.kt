package app.sync

/** The synced side of the store mediator (SingleDefinitionFactory3 kind 1); only resolved and handed on. */
interface SyncSource
