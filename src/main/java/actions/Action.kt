package actions

/**
 * What a view does when acted on, as a view state holds it (an ad card's hero and close buttons;
 * the debug menu's `RunAction`/`NoAction` are kinds of it). No member of it is read by the built
 * callers.
 */
interface Action
