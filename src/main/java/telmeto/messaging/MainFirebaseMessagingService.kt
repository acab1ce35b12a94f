package telmeto.messaging

import app.download.Downloader
import com.google.firebase.messaging.FirebaseMessagingService
import messaging.KoinDependencyProvider
import org.koin.core.component.KoinComponent
import source.PreferencesRepository

/**
 * The app's Firebase Cloud Messaging service. Its collaborators come from Koin on first use through
 * [KoinDependencyProvider] (index 2 the downloader, 3 the blob resolver); the notification jobs
 * read them.
 */
class MainFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    val productState: Lazy<Downloader> = lazy { KoinDependencyProvider(2, this).invoke() as Downloader }
    val preferencesRepository: Lazy<PreferencesRepository> =
        lazy { KoinDependencyProvider(3, this).invoke() as PreferencesRepository }
}
