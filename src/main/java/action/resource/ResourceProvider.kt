package action.resource

/**
 * A model that knows which resource draws it; ResourceMapper.create asks it directly.
 */
interface ResourceProvider {
    fun toResource(): ResourceModel
}
