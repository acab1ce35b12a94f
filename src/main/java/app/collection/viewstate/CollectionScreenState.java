/*
 * Abstract base for collection screen states that supply toolbar, feed, button and paging data to
 * renderers, tagged with an integer kind that is set at construction.
 */
package app.collection.viewstate;

import app.collapsingtoolbar.CollapsingToolbarStateWrapper;
import app.feed.render.RenderableState;
import app.feed.render.ViewId;
import app.ui.button.ButtonViewState;
import app.ui.spec.ActionButtonViewSpec;

import java.util.List;

public abstract class CollectionScreenState implements RenderableState {
   public final int kind;

   public CollectionScreenState(int kind) {
      this.kind = kind;
   }

   @Override
   public final ViewId getViewId() {
      // Every branch returns null, so the view id is null whatever the kind.
      switch(this.kind) {
      case 0:
         return null;
      case 1:
         return null;
      default:
         return null;
      }
   }

   public abstract ButtonViewState getToolbarViewState();

   public abstract CollapsingToolbarStateWrapper getFeedState();

   public abstract ActionButtonViewSpec getButtonViewSpec();

   public abstract boolean isLoading();

   public abstract int getPageCount();

   public abstract List getItems();
}
