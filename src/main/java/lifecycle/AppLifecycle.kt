package lifecycle

/** The app lifecycle the DI resolves and hands to the lifecycle tracker (SingleDefinitions 26). */
interface AppLifecycle
