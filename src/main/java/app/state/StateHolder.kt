package app.state

/** The state holder the DI serves (`SingleDefinitions2` kind 14); [kind] is its variant. */
class StateHolder(val kind: Int)
