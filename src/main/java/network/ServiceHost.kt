package network

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url
import io.ktor.http.encodedPath
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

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

/**
 * The same setting for the OkHttp client the image loader uses: with [SERVICES_URL_PROPERTY] set,
 * `https://host/path` is fetched from `<services>/host/path`.
 */
object ServiceHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val services = System.getProperty(SERVICES_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
            ?: return chain.proceed(chain.request())
        val url = chain.request().url
        val target = url.newBuilder()
            .scheme(services.scheme)
            .host(services.host)
            .port(services.port)
            .encodedPath(services.encodedPath.trimEnd('/') + "/" + url.host + url.encodedPath)
            .build()
        return chain.proceed(chain.request().newBuilder().url(target).build())
    }
}

/** The same setting for the downloads' plain URL connections: an http(s) [url] as [ServiceHostInterceptor] sends it. */
fun serviceUrl(url: String): String {
    val services = System.getProperty(SERVICES_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return url
    val http = url.toHttpUrlOrNull() ?: return url
    return http.newBuilder().scheme(services.scheme).host(services.host).port(services.port)
        .encodedPath(services.encodedPath.trimEnd('/') + "/" + http.host + http.encodedPath).build().toString()
}
