package app.serviceconfig

/** The config [app.service.ContextService] is handed; no file reads a member of it. */
interface ServiceConfig
