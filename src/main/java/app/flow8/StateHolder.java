/*
 * Holds a single DisplayOptions in a final field and does nothing else.
 */
package app.flow8;

import app.resolution.DisplayOptions;

public final class StateHolder {
   public final DisplayOptions source;

   public StateHolder(DisplayOptions var1) {
      this.source = var1;
   }
}
