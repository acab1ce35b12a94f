package app.text

/** Formats the app's texts (DefinitionFactory kind 19). */
class TextFormatter
