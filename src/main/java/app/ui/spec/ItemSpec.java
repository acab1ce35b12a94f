/*
 * Extends RenderableState and declares nothing further.
 */
package app.ui.spec;

import app.feed.render.RenderableState;

public interface ItemSpec extends RenderableState {
}
