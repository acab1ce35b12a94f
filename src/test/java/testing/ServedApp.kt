package testing

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import telmeto.activity.MainActivity
import java.io.File
import java.nio.file.Files

/**
 * The app over the local server's served content through its own bindings: the services setting is
 * set when this is made, before a test's compose rule starts the main window.
 */
class ServedApp {
    /** The served data, a copy of stubs/data a test may add to. */
    val data: File = Files.createTempDirectory("served").toFile().also { File("stubs/data").copyRecursively(it) }
    private val services = LocalServices(data.toPath()).also { it.serve() }

    /** Starts the main window (unless [window] is false: the test's compose rule started it). */
    fun start(window: Boolean = true): Koin {
        // The main window starts the start-up view model, whose check asks the session for what is missing.
        if (window) Robolectric.buildActivity(MainActivity::class.java).setup()
        return GlobalContext.get()
    }

    fun close() {
        services.stop()
        data.deleteRecursively()
        stopApp()
    }
}
