/*
 * Forwards each create request, with its class, arguments and extras unchanged, to the wrapped
 * ViewModelFactoryCommon and returns that result.
 */
package app.viewmodel2

import app.bucket.viewmodel.ComponentFactory2
import app.bucket.viewmodel.ScopedViewModel
import kotlin.reflect.KClass

class DelegatingViewModelFactory(private val factory: ViewModelFactoryCommon, private val guard: ViewModelGuard) : ComponentFactory2 {
    override fun create(modelClass: KClass<*>, args: Any?, extras: Function0<*>): ScopedViewModel {
        return factory.create(modelClass, args, extras)
    }
}
