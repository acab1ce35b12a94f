package app.items

/** What a title or suspend-state text is drawn in (`app.compose.content.ThemedComposableLambda`; no member is read). */
interface ItemsSource
