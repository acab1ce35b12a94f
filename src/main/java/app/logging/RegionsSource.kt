package app.logging

/** The regions source served by the DI (DependencyProvider 7). */
interface RegionsSource
