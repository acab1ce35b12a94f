package app.section

/** One section of a multi-row collection (`app.compose.content.ThemedComposableLambda` kind 4; no member is read). */
interface SectionModel
