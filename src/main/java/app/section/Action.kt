package app.section

/** A section title's action (`app.compose.content.ThemedComposableLambda` kind 2; no member is read). */
interface Action
