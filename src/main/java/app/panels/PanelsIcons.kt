/*
 * Declares the panel icon singletons as data objects extending SolidShapeIcon. None of them adds a
 * member or overrides anything, so each draws exactly as the base class does and differs from the
 * others only by its type. Callers reach each one by its object name, and because each is a single
 * instance, both identity checks and `when` branches on its type pick it out.
 */
package app.panels

import action.resource.SolidShapeIcon

/*
 * The icon singletons PanelsIconSource maps to its drawables, one under each name it gives them.
 * Their images are not in the tree, so each is drawn as a placeholder (see SolidShapeIcon).
 */

data object PanelsIcon2 : SolidShapeIcon()

/**
 * Because this is a data object, toString gives its bare name, here PanelsIcon3, rather than a
 * class name with a hash. Its equals and hashCode follow the single instance, so it works as a map
 * key.
 */
data object PanelsIcon3 : SolidShapeIcon()

data object PanelsIcon4 : SolidShapeIcon()

data object PanelsIcon6 : SolidShapeIcon()

data object PanelsIcon7 : SolidShapeIcon()

data object PanelsIcon8 : SolidShapeIcon()

data object PanelsIcon9 : SolidShapeIcon()

data object PanelsIcon10 : SolidShapeIcon()

data object PanelsIcon11 : SolidShapeIcon()

data object PanelsIcon12 : SolidShapeIcon()

data object PanelsIcon13 : SolidShapeIcon()

data object PanelsIcon14 : SolidShapeIcon()

data object PanelsIcon15 : SolidShapeIcon()

data object PanelsIcon16 : SolidShapeIcon()

data object PanelsIcon17 : SolidShapeIcon()

data object PanelsIcon18 : SolidShapeIcon()

data object PanelsIcon19 : SolidShapeIcon()

data object PanelsIcon20 : SolidShapeIcon()

data object PanelsIcon21 : SolidShapeIcon()

data object PanelsIcon22 : SolidShapeIcon()

data object PanelsIcon23 : SolidShapeIcon()

data object PanelsIcon24 : SolidShapeIcon()

data object PanelsIcon25 : SolidShapeIcon()

data object PanelsIcon26 : SolidShapeIcon()

data object PanelsIcon27 : SolidShapeIcon()

data object PanelsIcon28 : SolidShapeIcon()

data object PanelsIcon29 : SolidShapeIcon()

data object PanelsIcon30 : SolidShapeIcon()

data object PanelsIcon31 : SolidShapeIcon()

data object PanelsIcon32 : SolidShapeIcon()

data object PanelsIcon33 : SolidShapeIcon()

data object PanelsIcon34 : SolidShapeIcon()

/**
 * Renaming any of these objects also changes the text its toString returns, because a data object
 * prints its declared name.
 */
data object PanelsIcon35 : SolidShapeIcon()

data object PanelsIcon37 : SolidShapeIcon()

data object PanelsIcon38 : SolidShapeIcon()

data object PanelsIcon39 : SolidShapeIcon()

data object PanelsIcon40 : SolidShapeIcon()

data object PanelsIcon41 : SolidShapeIcon()

data object PanelsIcon42 : SolidShapeIcon()

data object PanelsIcon43 : SolidShapeIcon()

data object PanelsIcon44 : SolidShapeIcon()

data object PanelsIcon45 : SolidShapeIcon()

data object PanelsIcon46 : SolidShapeIcon()

data object PanelsIcon47 : SolidShapeIcon()

data object PanelsIcon48 : SolidShapeIcon()

data object PanelsIcon49 : SolidShapeIcon()

data object PanelsIcon50 : SolidShapeIcon()

data object PanelsIcon51 : SolidShapeIcon()

/**
 * Like every object here, it is created on first access through JVM class initialisation and then
 * lives for the rest of the process.
 */
data object PanelsIcon53 : SolidShapeIcon()

data object PanelsIcon54 : SolidShapeIcon()

data object PanelsIcon55 : SolidShapeIcon()

data object PanelsIcon56 : SolidShapeIcon()

data object PanelsIcon57 : SolidShapeIcon()

data object PanelsIcon58 : SolidShapeIcon()

data object PanelsIcon59 : SolidShapeIcon()

data object PanelsIcon60 : SolidShapeIcon()

data object PanelsIcon61 : SolidShapeIcon()

data object PanelsIcon62 : SolidShapeIcon()

data object PanelsIcon63 : SolidShapeIcon()

data object PanelsIcon64 : SolidShapeIcon()

data object PanelsIcon65 : SolidShapeIcon()

data object PanelsIcon66 : SolidShapeIcon()

data object PanelsIcon67 : SolidShapeIcon()

data object PanelsIcon68 : SolidShapeIcon()

data object PanelsIcon69 : SolidShapeIcon()

data object PanelsIcon70 : SolidShapeIcon()

data object PanelsIcon71 : SolidShapeIcon()

data object PanelsIcon72 : SolidShapeIcon()

data object PanelsIcon73 : SolidShapeIcon()

data object PanelsIcon74 : SolidShapeIcon()
