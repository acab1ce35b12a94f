package app.artist

import app.ui.windowing.WindowFrame
import kotlinx.coroutines.flow.StateFlow

/**
 * The window's frame as the layout reads it (the DI hands its WindowFrameHolder here): the frame
 * flow and whether the layout is ready to be measured, each made when first read.
 */
interface LayoutProvider {
    val windowFrame: Lazy<StateFlow<WindowFrame>>
    val ready: Lazy<StateFlow<Boolean>>
}
