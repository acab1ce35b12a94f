package app.navigation

/** The bar colours of the app's default: the registry's fixed default navigation bar colour. */
object DefaultColor : ColorSource

/** The bar colours of the system-mode theme scheme (`ThemeState.systemFlow`). */
object SystemThemeColor : ColorSource

/** The bar colours of the selected theme scheme (`ThemeState.settings`). */
object SelectedThemeColor : ColorSource
