package app.config

/** What a download button is drawn with (`app.image.ComposeLambda` kind 2). */
interface StringConfigContinuation
