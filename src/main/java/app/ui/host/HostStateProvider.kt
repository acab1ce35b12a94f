package app.ui.host

/** The host's state as the DI serves it ([HostState], CoreSingleDefinitions kind 2): the host source under the DI's name. */
typealias HostStateProvider = HostSource
