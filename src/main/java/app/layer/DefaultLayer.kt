package app.layer

/** The layer a global overlay is shown on when it asks for no other. */
data object DefaultLayer
