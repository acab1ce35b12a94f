package api

import app.timer.ApiClient

/** The API gateway as the DI builds it (DefinitionDispatcher kind 26), over the [apiClient]. */
class ApiGateway(val apiClient: ApiClient)
