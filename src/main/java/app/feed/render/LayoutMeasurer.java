/*
 * Maps a view node to a ProductState through a single measure call.
 */
package app.feed.render;

public interface LayoutMeasurer {
    ProductState measure(ViewNode layoutState);
}
