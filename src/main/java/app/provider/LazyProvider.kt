package app.provider

/** A value handed out lazily by the DI: [get] builds it on first call and returns it from then on. */
fun interface LazyProvider {
    fun get(): Any?
}
