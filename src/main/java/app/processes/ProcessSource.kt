package app.processes

/** The process source served by the DI (DependencyProvider 28). */
interface ProcessSource
