/*
 * Holds a Lazy made by LazyFactory from an ArtistProvider built over the given StateHandle, and
 * exposes it unchanged through lazyState.
 */
package ads.inline;

import app.artist.ArtistProvider;

import app.render4.LazyFactory;

import state.StateHandle;

import lang.Lazy;

public final class LazyStateHolder extends UiUtils {
   public final Lazy lazyState;

   public LazyStateHolder(StateHandle savedStateHandle) {
      Lazy lazy = LazyFactory.lazy(new ArtistProvider(savedStateHandle, 23));
      this.lazyState = lazy;
   }

}
