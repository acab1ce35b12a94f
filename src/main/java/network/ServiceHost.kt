package network

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url
import io.ktor.http.encodedPath

/** System property naming the machine that answers the app's HTTP requests, e.g. `http://localhost:8080`. */
const val SERVICES_URL_PROPERTY = "telmeto.services.url"

/**
 * Points the HTTP client at the machine named by [SERVICES_URL_PROPERTY]: each request goes there
 * with its own host as the first path segment (`http://ip-api.com/json/` becomes
 * `http://localhost:8080/ip-api.com/json/`). With the property unset, requests go to the hosts the
 * code names.
 */
val ServiceHost = createClientPlugin("ServiceHost") {
    onRequest { request, _ ->
        val services = System.getProperty(SERVICES_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return@onRequest
        val target = Url(services)
        val url = request.url
        val path = target.encodedPath.trimEnd('/') + "/" + url.host + url.encodedPath
        url.protocol = target.protocol
        url.host = target.host
        url.port = target.port
        url.encodedPath = path
    }
}
