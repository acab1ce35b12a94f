package app.imagehost;

import app.render4.LazyFactory;

import providers.ComposeDefaultProvider;

public abstract class Defaults {
   /**
    * Always 0, assigned in the static block.
    */
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      // The lazy value is created but not kept, so nothing here ever reads it.
      LazyFactory.lazy(new ComposeDefaultProvider(19));
   }
}
