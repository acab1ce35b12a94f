package app.ui.state

/**
 * An alert open over the current screen. The root navigator only tells open (non-null) from none;
 * no reader in the tree reads a member of it.
 */
interface AlertViewState
