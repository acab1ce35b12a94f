package app.panels

/**
 * The icons that ResourceIconSource maps to raw resources, one singleton each.
 */
data object ResourceIcon1 : ResourceIconSource()

data object ResourceIcon2 : ResourceIconSource()

data object ResourceIcon3 : ResourceIconSource()

data object ResourceIcon4 : ResourceIconSource()

data object ResourceIcon5 : ResourceIconSource()

data object ResourceIcon6 : ResourceIconSource()

data object ResourceIcon7 : ResourceIconSource()

data object ResourceIcon8 : ResourceIconSource()

data object ResourceIcon9 : ResourceIconSource()
