package app.launch

/** The operation list provider served by the DI (DependencyProvider 5). */
interface OpListProvider
