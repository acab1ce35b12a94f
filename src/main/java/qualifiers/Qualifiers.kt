package qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that DefinitionFactory.kt, ServiceDefinition.kt name from this package; each
 * one is named after its own field (the code shows no other text for them).
 */
object Qualifiers {
    @JvmField val ioQualifier: Qualifier = named("ioQualifier")
    @JvmField val mainQualifier: Qualifier = named("mainQualifier")
    @JvmField val qualifierF: Qualifier = named("qualifierF")
    @JvmField val qualifierG: Qualifier = named("qualifierG")
}
