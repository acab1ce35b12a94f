package providers

/** The DI's [app.provider.LazyProvider] typed by what [get] hands out (ModuleDefinition kinds 2 and 7). */
interface LazyProvider<out T : Any> : app.provider.LazyProvider {
    override fun get(): T
}
