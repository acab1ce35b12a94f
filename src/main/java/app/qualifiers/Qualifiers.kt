/*
 * Builds the Koin string qualifiers once and shares them; named(...) gives a StringQualifier
 * compared by its text, so the same name finds the same definition whoever creates it. @JvmField
 * makes each one a static field that Java callers read directly. No text here repeats one in
 * AppQualifiers, checked name by name, so the two objects never reach each other's definitions.
 */
package app.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The Koin qualifiers that AppModule2.kt, ModuleLambda.kt name from this package; each one is
 * named after its own field (the code shows no other text for them).
 */
object Qualifiers {
    /**
     * The nine upper-case names are qualifiers like the others; case is part of the text, so
     * ALPHA_QUALIFIER would not match alpha_qualifier.
     */
    @JvmField val ALPHA_QUALIFIER: Qualifier = named("ALPHA_QUALIFIER")
    @JvmField val BETA_QUALIFIER: Qualifier = named("BETA_QUALIFIER")
    @JvmField val DELTA_QUALIFIER: Qualifier = named("DELTA_QUALIFIER")
    @JvmField val EPSILON_QUALIFIER: Qualifier = named("EPSILON_QUALIFIER")
    @JvmField val ETA_QUALIFIER: Qualifier = named("ETA_QUALIFIER")
    @JvmField val GAMMA_QUALIFIER: Qualifier = named("GAMMA_QUALIFIER")
    @JvmField val LIST_QUALIFIER: Qualifier = named("LIST_QUALIFIER")
    @JvmField val SCOPE_QUALIFIER: Qualifier = named("SCOPE_QUALIFIER")
    @JvmField val ZETA_QUALIFIER: Qualifier = named("ZETA_QUALIFIER")
    /**
     * Each name ending in 2 (aesKeystoreKey2, appFlavor2, appPreferences2, developerMode2,
     * keystoreQualifier2, languageCode2 and sharedPreferences2) is a separate qualifier from the
     * name without the 2, because the texts differ; a binding under one never answers a lookup by
     * the other.
     */
    @JvmField val aesKeystoreKey: Qualifier = named("aesKeystoreKey")
    @JvmField val aesKeystoreKey2: Qualifier = named("aesKeystoreKey2")
    @JvmField val appFlavor: Qualifier = named("appFlavor")
    @JvmField val appFlavor2: Qualifier = named("appFlavor2")
    @JvmField val appLogger: Qualifier = named("appLogger")
    @JvmField val appPreferences: Qualifier = named("appPreferences")
    @JvmField val appPreferences2: Qualifier = named("appPreferences2")
    @JvmField val appVersionCode: Qualifier = named("appVersionCode")
    @JvmField val bufferBackend: Qualifier = named("bufferBackend")
    @JvmField val channelBackend: Qualifier = named("channelBackend")
    /**
     * computationDispatcher, ioDispatcher and mainDispatcher have three distinct texts, so a
     * lookup must use the one its definition was bound under.
     */
    @JvmField val computationDispatcher: Qualifier = named("computationDispatcher")
    @JvmField val debugLogger: Qualifier = named("debugLogger")
    @JvmField val debugMode: Qualifier = named("debugMode")
    @JvmField val declaration: Qualifier = named("declaration")
    @JvmField val developerMode: Qualifier = named("developerMode")
    @JvmField val developerMode2: Qualifier = named("developerMode2")
    @JvmField val firstLaunch: Qualifier = named("firstLaunch")
    @JvmField val flowBroadcast: Qualifier = named("flowBroadcast")
    @JvmField val ioDispatcher: Qualifier = named("ioDispatcher")
    @JvmField val keystoreQualifier: Qualifier = named("keystoreQualifier")
    @JvmField val keystoreQualifier2: Qualifier = named("keystoreQualifier2")
    @JvmField val languageCode: Qualifier = named("languageCode")
    @JvmField val languageCode2: Qualifier = named("languageCode2")
    @JvmField val lastUpdateCheck: Qualifier = named("lastUpdateCheck")
    @JvmField val mainDispatcher: Qualifier = named("mainDispatcher")
    @JvmField val notificationBroadcast: Qualifier = named("notificationBroadcast")
    @JvmField val sharedFlowBackend: Qualifier = named("sharedFlowBackend")
    @JvmField val sharedPreferences: Qualifier = named("sharedPreferences")
    @JvmField val sharedPreferences2: Qualifier = named("sharedPreferences2")
    @JvmField val sinkBackend: Qualifier = named("sinkBackend")
    @JvmField val stateFlowBackend: Qualifier = named("stateFlowBackend")
    @JvmField val themeVersion: Qualifier = named("themeVersion")
}
