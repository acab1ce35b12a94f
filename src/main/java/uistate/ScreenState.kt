package uistate

/** The ScreenState the DI hands the settings factory; the factory only holds it. */
class ScreenState
