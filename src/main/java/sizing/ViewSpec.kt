package sizing

/**
 * How an image role is laid out: its width as a share of the window's ([widthFraction], null when
 * the layout fixes none) and where the image sits in its view ([alignment]: a
 * [scaling.ScalingAlignment], a `render.RenderAlignment`, or null when it is shown as measured).
 */
data class ViewSpec(val widthFraction: Float?, val alignment: Any?) {
    companion object {
        /** No width fixed and no alignment: the image keeps the size it is measured in. */
        @JvmField
        val Unsized = ViewSpec(null, null)
    }
}
