package app.draw

/**
 * Mutable drawing state of a stroke. offset is a packed Offset (x in the high 32 bits, y in the
 * low 32 bits, both as float bits); it starts at Offset.Zero.
 */
class StrokeState {
    var offset: Long = 0L
}
