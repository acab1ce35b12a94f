/*
 * Supplies the ViewId of whatever implements it, through one method.
 */
package app.feed.render;

public interface PainterSource {
    ViewId viewId();
}
