package app.search

/** A collection row section's colours (`app.compose.content.ThemedComposableLambda` kind 4; no member is read). */
interface SearchColorViewState
