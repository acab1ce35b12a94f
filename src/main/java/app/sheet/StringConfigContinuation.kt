package app.sheet

/** What a sheet item is drawn in (`app.compose.content` restart lambdas; no member is read). */
interface StringConfigContinuation
