package app.measurement

/** The type the DI (app.modules.ModuleLambda) binds the measurement tracker as; no caller reads a member through it. */
interface MeasurementTracker
