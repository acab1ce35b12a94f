package style

/**
 * How a list item is drawn beside its label: as a tile with the label under it ([BUTTON]) or as a
 * button holding the label ([SETTING]), as the settings renderer (`app/ui/render2/SettingTypes.kt`)
 * draws them.
 */
enum class ItemStyle { BUTTON, SETTING }
