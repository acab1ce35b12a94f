package layout

import app.feed.render.ContentScale

/**
 * Base of the stateless content-scale kinds (Fit, Crop, FillBounds, FillWidth, FillHeight).
 */
abstract class ScaleBase : ContentScale
