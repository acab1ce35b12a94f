package app.shape

/** Maps a shape spec to the shape it is drawn with. */
interface ShapeMapper

/** Clips a view to its shape. */
interface ShapeClipper

/** The shape mapper and clipper a [app.render.Render] uses unless it is given others. */
object DefaultShapes {
    val Mapper: ShapeMapper = object : ShapeMapper {}
    val Clipper: ShapeClipper = object : ShapeClipper {}
}
