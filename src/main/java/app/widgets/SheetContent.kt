package app.widgets

/** Which content a sheet shows, by its [kind] (2: the home onboarding's). */
data class SheetContent(val kind: Int)
