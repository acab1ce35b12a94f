/*
 * A ShapeSource that stores the ShapeResolver it is given and declares no methods of its own.
 */
package app.ui.shape;

import shape.ShapeSource;

public final class ShapeSourceWrapper implements ShapeSource {
   public final ShapeResolver source;

   public ShapeSourceWrapper(ShapeResolver source) {
      this.source = source;
   }

}
