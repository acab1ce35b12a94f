package app.gesture

/** Direction of a swipe or flick on screen; [NONE] when there is no direction. */
enum class SwipeDirection {
    NORTH,
    SOUTH,
    EAST,
    WEST,
    NONE,
}
