package extras

import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.ConfigUpdate

/**
 * The creation-extras keys a screen's argument is handed to its view model under
 * (`app/navigation/screens/ComposableScreen.kt` puts the decoded argument under the key of its
 * screen; `app.viewmodel2.StateViewModelFactory` reads it back).
 */
object ScreenArgumentKeys {
    @JvmField val purchase = Key()
    @JvmField val artistId = Key()
    @JvmField val error = Key()
    @JvmField val folder = Key()
    @JvmField val fullScreenImage = Key()
    @JvmField val paywall = Key()
    @JvmField val imagePreview = Key()
    @JvmField val imageSizeWarning = Key()
    @JvmField val collectionId = Key()
    @JvmField val thankYou = Key()
    @JvmField val connections = Key()
    @JvmField val wallpaperShowcase = Key()

    /** Every key, in the order above. */
    @JvmField val all = listOf(purchase, artistId, error, folder, fullScreenImage, paywall, imagePreview, imageSizeWarning, collectionId, thankYou, connections, wallpaperShowcase)

    /** The screen argument [extras] hold, or null when the screen was opened without one. */
    @JvmStatic
    fun argumentOf(extras: CreationExtras): ConfigUpdate? = all.firstNotNullOfOrNull { extras[it] }

    class Key : CreationExtras.Key<ConfigUpdate>
}
