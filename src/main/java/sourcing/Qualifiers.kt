package sourcing

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that BooleanConfigContinuation4.kt, ModuleDefinitions.kt name from this
 * package; each one is named after its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val backgroundDispatcher: Qualifier = named("backgroundDispatcher")
    @JvmField val clockProvider: Qualifier = named("clockProvider")
    @JvmField val defaultDispatcher: Qualifier = named("defaultDispatcher")
    @JvmField val defaultReminderSource: Qualifier = named("defaultReminderSource")
    @JvmField val ioDispatcher: Qualifier = named("ioDispatcher")
    @JvmField val resourceValue: Qualifier = named("resourceValue")
    @JvmField val serviceReminderSource: Qualifier = named("serviceReminderSource")
    @JvmField val settingsBackend: Qualifier = named("settingsBackend")
    @JvmField val stateDispatcher: Qualifier = named("stateDispatcher")
}
