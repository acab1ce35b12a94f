package app.logging

/** The logger that keeps nothing (`SingleDefinitions2` kind 4), served beside [NoOpLogger]. */
object EmptyLogger
