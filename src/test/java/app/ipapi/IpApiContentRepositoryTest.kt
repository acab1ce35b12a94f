/*
 * Tests IpApiContentRepository.fetchContent against a Ktor client whose engine answers locally and
 * records each requested url. A successful lookup body is parsed into ContentSuccess even when it
 * carries fields the model does not declare. A failing status, an unparsable body and a
 * disconnected monitor each produce a ContentError with a matching message. The offline case also
 * checks that no request was sent, so connectivity is checked before any call.
 */
package app.ipapi

import app.flow.session.ConnectivityMonitor
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.callContext
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IpApiContentRepositoryTest {
    /** Answers every request locally with one status and body; nothing leaves the machine. */
    private class LocalEngine(val status: HttpStatusCode, val body: String) : HttpClientEngineBase("local") {
        /**
         * Every url the client requested, in order; used to check the exact endpoint and that
         * nothing was sent while offline.
         */
        val urls = mutableListOf<String>()
        override val config = HttpClientEngineConfig()

        @OptIn(InternalAPI::class)
        override suspend fun execute(data: HttpRequestData): HttpResponseData {
            urls += data.url.toString()
            // Each call builds a new ByteReadChannel over the body, so every request reads the
            // full text; callContext ties the response to the request's coroutine context.
            return HttpResponseData(status, GMTDate(), Headers.Empty, HttpProtocolVersion.HTTP_1_1, ByteReadChannel(body), callContext())
        }
    }

    /**
     * Creates a new client over the given engine and a monitor reporting the given connectivity,
     * then blocks until the fetch completes.
     */
    private fun fetch(engine: LocalEngine, connected: Boolean = true): ContentResult = runBlocking {
        val monitor = object : ConnectivityMonitor {
            override val isConnected = connected
        }
        IpApiContentRepository(HttpClient(engine), monitor).fetchContent()
    }

    @Test
    fun parsesLookupAndIgnoresUnknownFields() {
        val engine = LocalEngine(HttpStatusCode.OK, """{"status":"success","country":"Norway","countryCode":"NO","lat":59.9,"lon":10.7,"timezone":"Europe/Oslo","as":"AS1"}""")
        val content = (fetch(engine) as ContentSuccess).ipApiContent
        assertEquals("Norway", content.country)
        // A delta of 0.0 demands the exact parsed double.
        assertEquals(59.9, content.lat!!, 0.0)
        assertEquals("Europe/Oslo", content.timezone)
        assertEquals(listOf("http://ip-api.com/json/"), engine.urls)
    }

    @Test
    fun badStatusMalformedBodyAndNoNetworkAreErrors() {
        val failed = fetch(LocalEngine(HttpStatusCode.InternalServerError, "")) as ContentError
        // The error message must include the 500 status code.
        assertTrue(failed.errorMessage.contains("500"))
        assertTrue((fetch(LocalEngine(HttpStatusCode.OK, "not json")) as ContentError).errorMessage.startsWith("Error parsing"))
        val offline = LocalEngine(HttpStatusCode.OK, "{}")
        assertTrue((fetch(offline, connected = false) as ContentError).errorMessage.contains("no network connection"))
        assertTrue(offline.urls.isEmpty())
    }
}
