package app.collection.viewstate;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;
import ui.unit.MarqueeSpacing;

/**
 * Layout spec with a height and a horizontal padding; equality uses MarqueeSpacing.areEqual on
 * both values.
 */
public final class CollectionActionViewSpec implements ViewSpec {
   public final float height;
   public final float horizontalPadding;

   public CollectionActionViewSpec(float height, float horizontalPadding) {
      this.height = height;
      this.horizontalPadding = horizontalPadding;
   }

   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof CollectionActionViewSpec) {
            CollectionActionViewSpec spec = (CollectionActionViewSpec)other;
            float otherHeight = spec.height;
            if(!MarqueeSpacing.areEqual(this.height, otherHeight)) {
               return false;
            }

            if(!MarqueeSpacing.areEqual(this.horizontalPadding, spec.horizontalPadding)) {
               return false;
            }

            result = true;
         }
      }

      return result;
   }

   public final int hashCode() {
      // The height hash is weighted by 31 before the padding hash is added, so swapping the two
      // values usually changes the hash.
      return Float.hashCode(this.horizontalPadding) + Float.hashCode(this.height) * 31;
   }

   public final String toString() {
      String heightText = MarqueeSpacing.format(this.height);
      String paddingText = MarqueeSpacing.format(this.horizontalPadding);
      // Both values are formatted with MarqueeSpacing.format, matching the comparison used by
      // equals.
      return TextHelpers.concat("CollectionActionViewSpec(height=", heightText, ", horizontalPadding=", paddingText, ")");
   }
}
