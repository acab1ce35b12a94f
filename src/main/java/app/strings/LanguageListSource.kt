package app.strings

/** Where the list of the languages the app offers comes from. */
interface LanguageListSource
