package app.layout

/** The home screen's layout as it pairs it with the app's configuration. */
interface LayoutState
