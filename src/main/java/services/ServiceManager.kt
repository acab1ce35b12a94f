package services

/**
 * The service manager a host's lazy builds over its application context (kind 14 of
 * `action.search.loader.LambdaDispatcher`, `app.ui.host.HostState`).
 */
class ServiceManager(val service: ContextService)
