/*
 * Copies a new factory, name, target, value and arguments into a ValueStore; if the factory or
 * name changed while a registration is pending, it unregisters that entry, clears it and calls
 * refresh.
 */
package app.store2

import com.google.firebase.auth.RegistryEntry

internal class SetValueAction(
    private val store: ValueStore,
    private val target: ValueTarget,
    private val factory: ValueAccess,
    private val name: String,
    private val value: Any?,
    private val args: Array<Any?>,
) : Function0<Unit> {
    override operator fun invoke() {
        val changed = if (store.factory === factory) {
            false
        } else {
            store.factory = factory
            true
        }
        // nameChanged also carries a factory change, so swapping either one triggers the
        // unregister step below.
        val nameChanged = if (store.name == name) {
            changed
        } else {
            store.name = name
            true
        }
        store.target = target
        store.value = value
        store.args = args
        val collector = store.pending
        // With no pending entry, or nothing changed, only the plain fields are updated.
        if (collector != null && nameChanged) {
            (collector as RegistryEntry).unregister()
            store.pending = null
            store.refresh()
        }
    }
}
