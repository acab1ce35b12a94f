package app.ui.host

/** The host's state as the DI serves it ([HostState], CoreSingleDefinitions kind 2); nothing reads a member of it. */
interface HostStateProvider
