package telmeto.application

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.di3.AllPresets
import appstate.AppHolder
import appstate.AppStateHolder
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import startup.AppLifecycleObserver
import startup.KoinStartup
import startup.StartupResolver
import startup.startupModule

/**
 * The Application: fills the process-wide holders, starts Koin with the app's modules, runs the
 * start-up work and lets [appState]'s foreground flag follow the process lifecycle; Coil's loader is
 * the DI's image loader.
 */
class MainApplication : Application(), ImageLoaderFactory {

    val appState: Lazy<AppStateHolder> = lazy { StartupResolver(this, 1)() as AppStateHolder }

    private val startup: Lazy<KoinStartup> = lazy { StartupResolver(this, 0)() as KoinStartup }

    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
        // Also started by Firebase's provider (the manifest's FirebaseInitProvider); the call returns
        // what is already running. The process lifecycle is started by androidx.startup's provider.
        FirebaseApp.initializeApp(this)

        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@MainApplication)
            // The app's module list (its own holds ModuleHolder's licence sink); the start-up module
            // comes last, so that its bindings of what the start and the activities resolve are the ones served.
            @Suppress("UNCHECKED_CAST")
            modules(AllPresets.allPresets as List<Module> + startupModule)
        }

        startup.value.initialize()

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    override fun newImageLoader(): ImageLoader = GlobalContext.get().get()
}
