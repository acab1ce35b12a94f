package app.listeners

/** The registered listeners (DefinitionFactory3 kind 3, built with kind 0). */
class ListenerRegistry(val kind: Int)
