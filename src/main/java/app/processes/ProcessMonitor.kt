package app.processes

/** The process monitor served by the DI (DependencyProvider 29 and above). */
interface ProcessMonitor
