package app.ui.host

import app.api.ApiClient

/** The host coordinator the DI builds (CoreSingleDefinitions kind 4) over the host's initializer and state. */
class HostCoordinator(val initializer: HostInitializer, val stateProvider: HostStateProvider, val apiClient: ApiClient)
