package app.servicestore

/** The store [app.service.ContextService] is handed (under the serviceStore qualifier); no file reads a member of it. */
interface ServiceStore
