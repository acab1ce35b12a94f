package app.strings

/** Where the app's current language and its translations come from. */
interface LanguageSource
