package testing

import localserver.LocalServer
import network.SERVICES_URL_PROPERTY
import java.nio.file.Path
import java.nio.file.Paths

/** The local stand-in server on [root] (stubs/data), and the setting that points the app's hosts at it. */
class LocalServices(root: Path = Paths.get("stubs/data")) {
    val server: LocalServer = LocalServer(0, root).start()

    /** Points the app's hosts at the server. */
    fun serve() {
        System.setProperty(SERVICES_URL_PROPERTY, server.url())
    }

    /** Clears the setting and stops the server. */
    fun stop() {
        System.clearProperty(SERVICES_URL_PROPERTY)
        server.stop()
    }
}
