package app.logging

/** The type the DI (app.modules.ModuleLambda) binds the log collector as; no caller reads a member through it. */
interface LogCollector
