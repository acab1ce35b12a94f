package ui

import palette.Palette
import shape.ShapeSpec
import style.Style

/** The UI config shared by the wallpaper tile specs: a style, the palette and the shape. */
class UiConfig(val style: Style, val palette: Palette, val shape: ShapeSpec)
