/*
 * Abstract base for image host modes, holding shared static defaults.
 */
package app.imagehost;

import kotlin.LazyKt;


public abstract class Defaults {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      LazyKt.lazy(new ImageHostModes());
   }
}
