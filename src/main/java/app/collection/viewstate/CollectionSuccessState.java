/*
 * Bundles a toolbar screen state, a feed view state and a swipe-to-dismiss dispatcher into one
 * immutable success state. It provides value equality, a 31-based hash and a toString that prints
 * all three.
 */
package app.collection.viewstate;

import app.artist.ActionDispatcher;
import app.feed.FeedViewState;

public final class CollectionSuccessState extends CollectionStateBase {
   public final CollectionScreenState toolbarViewState;
   public final FeedViewState feedViewState;
   public final ActionDispatcher onSwipeToDismiss;

   public CollectionSuccessState(CollectionScreenState toolbarViewState, FeedViewState feedViewState, ActionDispatcher onSwipeToDismiss) {
      this.toolbarViewState = toolbarViewState;
      this.feedViewState = feedViewState;
      this.onSwipeToDismiss = onSwipeToDismiss;
   }

   /**
    * Compares the three fields in order with their own equals and stops at the first mismatch; a
    * null field on this instance throws instead of returning false.
    */
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof CollectionSuccessState) {
            CollectionSuccessState state = (CollectionSuccessState)other;
            CollectionScreenState ownToolbar = this.toolbarViewState;
            CollectionScreenState otherToolbar = state.toolbarViewState;
            if(!ownToolbar.equals(otherToolbar)) {
               return false;
            }

            if(!this.feedViewState.equals(state.feedViewState)) {
               return false;
            }

            if(!this.onSwipeToDismiss.equals(state.onSwipeToDismiss)) {
               return false;
            }

            result = true;
         }
      }

      return result;
   }

   public final int hashCode() {
      // Folds the field hashes in declaration order; with field hashes 1, 2 and 3 the result is
      // (1*31+2)*31+3 = 1026.
      return (this.toolbarViewState.hashCode() * 31 + this.feedViewState.hashCode()) * 31 + this.onSwipeToDismiss.hashCode();
   }

   public final String toString() {
      CollectionScreenState toolbar = this.toolbarViewState;
      FeedViewState feed = this.feedViewState;
      // Prints under the label Success rather than the class name.
      return "Success(toolbarViewState=" + toolbar + ", feedViewState=" + feed + ", onSwipeToDismiss=" + this.onSwipeToDismiss + ")";
   }
}
