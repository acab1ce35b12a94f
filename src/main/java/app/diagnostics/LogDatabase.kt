package app.diagnostics

/** The log database served by the DI (DependencyProvider 17). */
interface LogDatabase
