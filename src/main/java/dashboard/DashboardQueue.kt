package dashboard

/** The type the DI (app.modules.ModuleLambda) binds the dashboard queue as; no caller reads a member through it. */
interface DashboardQueue
