package app.debug

/** The settings screen's state the factory holds from its start; nothing in the tree reads it. */
class SettingsState
