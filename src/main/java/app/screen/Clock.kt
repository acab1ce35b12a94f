package app.screen

/** The clock the DI resolves before the setting delegate is built; nothing reads a member of it. */
interface Clock
