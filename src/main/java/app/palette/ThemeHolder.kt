package app.palette

/** A theme's [palette], whose packed colour `DispatchingFlowCollector` kind 15 reads. */
class ThemeHolder(val palette: Palette) {
    /** The palette's colour, packed as `DynamicColor` takes it. */
    class Palette(val packedColor: Long)
}
