package action.resource

/** A resource drawn at a scale ([scaleFactor] times its size). */
interface ScaledResource {
    val scaleFactor: Float
}
