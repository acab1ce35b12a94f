package units

/** [this] sp, packed as `app.fontsize.FontSizeRange` holds a size. */
fun Int.spFromInt(): Long = PackedTextUnits.sp(this)

/** The number of a packed TextUnit (12.0 for 12 sp), as `FontSizeRange`'s sizes are read. */
val Long.value: Float
    get() = PackedTextUnits.value(this)
