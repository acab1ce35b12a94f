/*
 * Base for collection UI states whose final viewId always returns null.
 */
package app.collection.viewstate;

import app.feed.render.ViewId;
import widget.state.UiState;

public abstract class CollectionStateBase implements UiState {
   @Override
   public final ViewId viewId() {
      return null;
   }
}
