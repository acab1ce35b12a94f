/*
 * Base for collection UI states whose viewId is fixed as null and cannot be overridden.
 */
package app.collection.viewstate;

import app.feed.render.ViewId;
import widget.state.UiState;

public abstract class CollectionErrorStateBase implements UiState {
   @Override
   public final ViewId viewId() {
      return null;
   }
}
