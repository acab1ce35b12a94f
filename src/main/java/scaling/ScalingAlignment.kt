package scaling

/** An image alignment that scales the image within its view rather than only placing it. */
interface ScalingAlignment
