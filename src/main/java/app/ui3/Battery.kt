package app.ui3

/** The device's battery as the DI hands it on; no file reads a member of it. */
interface Battery
