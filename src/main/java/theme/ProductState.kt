package theme

/** A theme choice as offered to the user: its translated label ([ThemeOptionSupplier]). */
data class ProductState(val label: String)
