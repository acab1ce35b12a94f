package app.text

/** Provides the views' text styles (DefinitionFactory2 kind 4). */
class ViewTextStyleProvider
