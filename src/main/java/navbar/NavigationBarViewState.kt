/*
 * View state for a navigation bar: product state, item list, container colour, scroll offset
 * progress and an optional force-show flag. Equality, hashing and the text form also include a
 * fixed itemsDisplayRipple of false, which is not stored in any field. The secondary constructor
 * fills defaults for everything except the items.
 */
package navbar

import app.feed.render.ProductState
import app.feed.render.ViewId
import app.feed.render.ViewSpec
import units.ColorOptional

class NavigationBarViewState(
    val viewSpec: ProductState,
    val items: List<*>,
    val containerColor: ColorOptional,
    val offsetProgress: Float,
    val forceShow: Boolean?
) : ViewSpec {
    /**
     * Always null, so this state carries no draw id.
     */
    val drawSpec: ViewId? get() = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationBarViewState) return false

        if (viewSpec != other.viewSpec) return false
        if (items != other.items) return false
        if (containerColor != other.containerColor) return false
        // compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Float.hashCode treats them.
        if (offsetProgress.compareTo(other.offsetProgress) != 0) return false
        if (forceShow != other.forceShow) return false
        return true
    }

    override fun hashCode(): Int {
        var result = viewSpec.hashCode()
        result = (result * 31 + items.hashCode()) * 31
        // Mixes in the constant false that toString reports as itemsDisplayRipple.
        result = (result + false.hashCode()) * 31
        result = (containerColor.hashCode() + result) * 31
        result = (result + offsetProgress.hashCode()) * 31
        result += forceShow?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "NavigationBarViewState(viewSpec=" + viewSpec + ", items=" + items +
                ", itemsDisplayRipple=false, containerColor=" + containerColor +
                ", offsetProgress=" + offsetProgress + ", forceShow=" + forceShow + ")"
    }

    /**
     * A bar of [items] with nothing of its own to lay out, the theme's container colour
     * (unspecified), not offset and not forced shown.
     */
    constructor(items: List<*>) : this(
        ProductState.Default,
        items,
        ColorOptional(androidx.compose.ui.graphics.Color.Unspecified.value.toLong()),
        0f,
        null,
    )
}
