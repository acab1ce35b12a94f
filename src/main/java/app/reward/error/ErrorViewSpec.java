/*
 * Value holder for an error view's image size, compared and hashed by that size.
 */
package app.reward.error;

import app.feed.render.ViewSpec;

import app.fontsize.TextHelpers;


public final class ErrorViewSpec implements ViewSpec {
   public final float size;

   public ErrorViewSpec(float size) {
      this.size = size;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ErrorViewSpec)) {
         return false;
      }
      ErrorViewSpec spec = (ErrorViewSpec) other;
      // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
      // Float.hashCode.
      if (Float.compare(this.size, spec.size) != 0) {
         return false;
      }
      return true;
   }

   public int hashCode() {
      return Float.hashCode(this.size);
   }

   public String toString() {
      // NaN prints as Dp.Unspecified; 24.0 prints as 24.0.dp.
      return TextHelpers.concat("ErrorViewSpec(imageSize=", (Float.isNaN(this.size) ? "Dp.Unspecified" : this.size + ".dp"), ")");
   }
}
