package theme

/** The colours and styles a themed view state is drawn with. */
interface Theme {
    /** The sizes the theme lays its screens out with; every scheme takes the app's spacing. */
    fun dimensions(): ThemeDimensions = ThemeDimensions.Default
}
