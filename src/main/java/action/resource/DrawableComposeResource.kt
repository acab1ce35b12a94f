/*
 * Holds a Compose DrawableResource as a kind of ResourceModel.
 */
package action.resource

import org.jetbrains.compose.resources.DrawableResource

data class DrawableComposeResource(val drawable: DrawableResource) : ResourceModel() {

    override fun toString(): String = "DrawableCompose(drawable=$drawable)"
}
