package format

/** Formats the app's strings (DefinitionFactory2 kind 21). */
class StringFormatter
