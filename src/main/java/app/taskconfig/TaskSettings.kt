package app.taskconfig

/** The task settings the DI hands the task scheduler; nothing reads a member of it. */
interface TaskSettings
