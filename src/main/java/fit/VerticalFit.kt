package fit

import scaling.ScalingAlignment

/** Fits the image to its view's height. */
class VerticalFit : ScalingAlignment
