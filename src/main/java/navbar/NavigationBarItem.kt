/*
 * Holds one navigation bar item: its selection state, click action, label, selected and unselected
 * icons, an optional icon shape, and two fixed settings for icon size and label visibility.
 * Equality, hashing and the text form cover every field, including the two fixed ones, so two
 * items match only when all their inputs match.
 */
package navbar

import app.fontsize.TextDescriber
import app.image.IconRes
import androidx.compose.ui.unit.Dp
import shape.SingleShape

// Describes a single navigation bar item

class NavigationBarItem(
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val text: TextDescriber,
    val selectedImage: IconRes,
    val unselectedImage: IconRes,
    val imageShapeSpec: SingleShape?
) {
    /**
     * Icon size in dp units; equals and toString wrap it in Dp before using it.
     */
    val imageSize: Float = 28f
    val alwaysShowLabel: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationBarItem) return false

        if (isSelected != other.isSelected) return false
        // onClick is compared with its own equals, which for ordinary lambdas is identity, so two
        // items built with separate but identical click lambdas are not equal.
        if (onClick != other.onClick) return false
        if (text != other.text) return false
        if (selectedImage != other.selectedImage) return false
        if (unselectedImage != other.unselectedImage) return false
        // Sizes are compared as Dp values; with the fixed 28f on both sides this check passes.
        if (Dp(imageSize) != Dp(other.imageSize)) return false
        if (imageShapeSpec != other.imageShapeSpec) return false
        if (alwaysShowLabel != other.alwaysShowLabel) return false
        return true
    }

    /**
     * Starts at 0 and folds in each field as 31 * result + hash, in the same order as equals, so
     * equal items hash equally; a null shape adds 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + selectedImage.hashCode()
        result = 31 * result + unselectedImage.hashCode()
        result = 31 * result + imageSize.hashCode()
        result = 31 * result + (imageShapeSpec?.hashCode() ?: 0)
        result = 31 * result + alwaysShowLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationBarItem(isSelected=" + isSelected +
                ", onClick=" + onClick +
                ", text=" + text +
                ", selectedImage=" + selectedImage +
                ", unselectedImage=" + unselectedImage +
                ", imageSize=" + Dp(imageSize).toString() +
                ", imageShapeSpec=" + imageShapeSpec +
                ", alwaysShowLabel=" + alwaysShowLabel +
                ")"
    }
}
