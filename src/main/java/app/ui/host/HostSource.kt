package app.ui.host

/**
 * The host the app runs in, as its dependencies hold it ([HostState] implements it).
 */
interface HostSource
