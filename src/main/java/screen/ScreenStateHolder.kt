package screen

/** Holds the screens' state (DefinitionFactory3 kind 6). */
class ScreenStateHolder
