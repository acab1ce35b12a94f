package action.resource

/**
 * An icon that knows the resource it is drawn from.
 */
interface IconSource {
    fun resolve(): ResourceModel
}
