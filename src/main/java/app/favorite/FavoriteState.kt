package app.favorite

/** A favourite toggle as it stands: whether it is selected, and the label it shows. */
interface FavoriteState {
    val isSelected: Boolean
    val label: String?
}
