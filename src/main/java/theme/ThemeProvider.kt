package theme

/** Gives the app's theme; the root navigator only holds it. */
interface ThemeProvider
