package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.bucket.viewmodel.ComponentFactory2
import extras.ScreenArgumentKeys

/**
 * The view-model factory the screens of the navigation graph ask for their view models (the DI's
 * `StateViewModelFactory(ComponentFactory2)`): it hands the app's [factory] the class, the
 * screen's argument from the creation extras (null when the screen has none) and the extras.
 */
class StateViewModelFactory(private val factory: ComponentFactory2) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        factory.create(modelClass.kotlin, ScreenArgumentKeys.argumentOf(extras)) { extras } as T
}
