package services

/** The manager of the services that [service] reaches (`app.ui.host.HostState`'s lazy). */
class ServiceManager(val service: ContextService)
