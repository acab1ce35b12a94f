package app.signin.button

/** A button's width and height, in dp. */
data class ButtonSize(
    val width: Float,
    val height: Float,
)
