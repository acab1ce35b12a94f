package app.host

/** What the collection screen is drawn in (`app.image.ComposeLambda` kind 1). */
interface HostContext
