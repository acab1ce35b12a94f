package buttons

/**
 * One button of a reward ad's button row; the renderer counts the items and shows the first one's
 * label.
 */
interface ButtonItem {
    fun label(): String
}
