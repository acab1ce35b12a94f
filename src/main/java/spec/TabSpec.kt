package spec

/**
 * How a tab row is drawn: its kinds (app.tabs.Indicator, app.tabs.Pill) carry the sizes.
 */
abstract class TabSpec
