/*
 * Starts local services that serve stub data and sends requests through a Ktor OkHttp client with
 * ServiceHost installed. Content is read through NetworkContentRepository and an IP lookup through
 * IpApiContentRepository. The tests check the artist names, a category's primary product id, the
 * country and timezone from the lookup, and that a missing page becomes an Error that mentions
 * 404.
 */
package network

import app.flow.session.ConnectivityMonitor
import app.ipapi.ContentSuccess
import app.ipapi.IpApiContentRepository
import app.remote.session.ContentRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.LocalServices

/** The app's own repositories reading what the local server serves from stubs/data. */
class LocalServerContentTest {
    private val services = LocalServices()
    /**
     * Every request from this client goes through the ServiceHost plugin.
     */
    private val client = HttpClient(OkHttp) { install(ServiceHost) }

    /**
     * JUnit makes a new instance per test, so each test starts its own services and stops them in
     * stop().
     */
    init {
        services.serve()
    }

    @After
    fun stop() {
        // The client is closed before the services shut down.
        client.close()
        services.stop()
    }

    /**
     * Content repository whose page flow holds only the given URLs, read without forcing a
     * refresh.
     */
    private fun load(vararg pages: String): Flow<*> = NetworkContentRepository(object : ContentRepository {
        override val pageFlow = lazyOf(flowOf(*pages))
    }, client).load(false, false)

    @Test
    fun contentAndIpLookupComeFromTheLocalServer() = runBlocking {
        val content = (load("https://content.example/v1/content.json").single() as Success).networkContent
        assertEquals(listOf("Artist One", "Artist Two", "Sample Artist", "Example Painter"), content.artists.map { it.name })
        // Index 1 is the second category, which carries purchasable product ids.
        assertEquals("night_collection", content.categories[1].purchasableProductIds!!.primaryId)

        // Connectivity reports connected, so the lookup is sent.
        val lookup = IpApiContentRepository(client, object : ConnectivityMonitor {
            override val isConnected = true
        }).fetchContent() as ContentSuccess
        assertEquals("NO", lookup.ipApiContent.countryCode)
        assertEquals("Europe/Oslo", lookup.ipApiContent.timezone)
    }

    @Test
    fun missingPageIsAnError() = runBlocking {
        val missing = load("https://content.example/v1/missing.json").single() as Error
        // The error message includes the HTTP status.
        assertTrue(missing.errorMessage.contains("404"))
    }
}
