package action.resource

/**
 * Wraps a drawable object; toString shows it under the DrawableCompose label.
 */
data class DrawableComposeResource(val drawable: Mj.e_2) : ResourceModel() {

    override fun toString(): String = "DrawableCompose(drawable=$drawable)"
}
