/*
 * Holds a height and a horizontal padding for a collection action view, with value equality, a
 * hash and a readable toString.
 */
package app.collection.viewstate;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;

public final class CollectionActionViewSpec implements ViewSpec {
   public final float height;
   public final float horizontalPadding;

   public CollectionActionViewSpec(float height, float horizontalPadding) {
      this.height = height;
      this.horizontalPadding = horizontalPadding;
   }

   /**
    * Compares both floats with Float.compare, so NaN matches NaN while 0.0f and -0.0f differ;
    * another type yields false.
    */
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof CollectionActionViewSpec) {
            CollectionActionViewSpec spec = (CollectionActionViewSpec)other;
            float otherHeight = spec.height;
            if(Float.compare(this.height, otherHeight) != 0) {
               return false;
            }

            if(Float.compare(this.horizontalPadding, spec.horizontalPadding) != 0) {
               return false;
            }

            result = true;
         }
      }

      return result;
   }

   public final int hashCode() {
      // Uses a 31-multiplier hash; for height 1.0f and padding 0.0f the result is
      // Float.hashCode(1.0f) * 31 + 0.
      return Float.hashCode(this.horizontalPadding) + Float.hashCode(this.height) * 31;
   }

   public final String toString() {
      // NaN values print as Dp.Unspecified and others as the number followed by .dp.
      String heightText = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
      String paddingText = (Float.isNaN(this.horizontalPadding) ? "Dp.Unspecified" : this.horizontalPadding + ".dp");
      return TextHelpers.concat("CollectionActionViewSpec(height=", heightText, ", horizontalPadding=", paddingText, ")");
   }
}
