// Stand-in for the seiko image-loader's core (io.github.qdsfdhvh:image-loader-core-android, not served),
// not the real library: what an image request reports, only the kinds the app's image content reads.
package com.seiko.imageloader.model;

public interface ImageAction {
    /** A loaded image, ready to draw. */
    interface Success extends ImageAction {}

    /** A request that failed, with why. */
    interface Failure extends ImageAction {
        Throwable getError();
    }
}
