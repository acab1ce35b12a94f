package testing

import app.remote.AdSessionController
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import sync.SyncEngine
import telmeto.activity.MainActivity
import java.io.File
import java.nio.file.Files
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The app over the local server's served content, through its own bindings, the media map served under the test's key. */
class ServedApp {
    /** The served data, its media map encrypted under the test's own key, as the endpoint repository decrypts it. */
    val data: File = Files.createTempDirectory("served").toFile().also { dir ->
        File("stubs/data").copyRecursively(dir)
        val map = File(dir, "media.example/v1/map-v1-Compose-sd")
        map.writeBytes(encrypted(map.readBytes()))
    }
    private val services = LocalServices(data.toPath())

    /** Starts the main window (unless [window] is false: the test's compose rule started it) and serves it. */
    fun start(window: Boolean = true): Koin {
        services.serve()
        // The main window starts the start-up view model, whose check asks the session for what is missing.
        if (window) Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val media = RemoteEndpointMediaMap("https://media.example/v1/map-v1", listOf("Compose"), listOf("sd", "hd", "qhd"))
        val endpoints = RemoteEndpoints("https://content.example/v1/content.json", "https://search.example", media)
        koin.get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)
        // The key the first commit's undecoded key steps (app.state4.Caches) would fill; the content page is not encrypted.
        koin.get<AdSessionController>().status.value = KEY
        return koin
    }

    /** [bytes] encrypted under the test's key, as the endpoint repository decrypts what it downloads. */
    fun encrypted(bytes: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val nonce = ByteArray(12)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray().copyOf(32), "AES"), GCMParameterSpec(128, nonce))
        return nonce + cipher.doFinal(bytes)
    }

    fun close() {
        services.stop()
        data.deleteRecursively()
        stopApp()
    }

    private companion object {
        const val KEY = "key"
    }
}
