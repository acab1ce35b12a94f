package app.debug

import kotlin.reflect.KClass

/**
 * The app's class registrar that ModuleDefinition kind 10 builds. The first commit builds it as
 * `FeatureFlagProvider(0)`, an R8-merged class (out of the build) whose other parts are library code
 * (measurement flag suppliers, a Recaptcha tasks client, a KeyAgreement engine, a module version policy,
 * an empty sample stream); its one Kotlin member, [register], which no kind selects, does nothing, and is
 * taken as this class's.
 */
class ClassRegistrar {
    fun register(kClass: KClass<*>) {
    }
}
