/*
 * Holds an immutable animation spec and three paddings for an action button, handing the fixed
 * argument 14 to the ActionButtonViewSpec base. Equality and hashing cover all four fields.
 * toString prints each padding as a dp value, or as Dp.Unspecified when it is NaN.
 */
package app.collection.viewstate;

import animation.AnimatedViewSpec;
import app.fontsize.TextHelpers;
import hashing.HashCombiner;
import app.ui.spec.ActionButtonViewSpec;

public final class BuyCollectionActionButtonViewSpec extends ActionButtonViewSpec {
   public final AnimatedViewSpec animatedViewSpec;
   public final float item1PaddingStartMin;
   public final float item1PaddingStartMax;
   public final float item3PaddingEnd;

   public BuyCollectionActionButtonViewSpec(AnimatedViewSpec animatedViewSpec, float item1PaddingStartMin, float item1PaddingStartMax, float item3PaddingEnd) {
      super(14);
      this.animatedViewSpec = animatedViewSpec;
      this.item1PaddingStartMin = item1PaddingStartMin;
      this.item1PaddingStartMax = item1PaddingStartMax;
      this.item3PaddingEnd = item3PaddingEnd;
   }

   @Override
   public final AnimatedViewSpec getAnimatedViewSpec() {
      return this.animatedViewSpec;
   }

   /**
    * Checks the animation spec first and then each padding with Float.compare, so two NaN paddings
    * count as equal while 0.0f and -0.0f do not; an object of another type yields false.
    */
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof BuyCollectionActionButtonViewSpec) {
            BuyCollectionActionButtonViewSpec spec = (BuyCollectionActionButtonViewSpec)other;
            AnimatedViewSpec ownSpec = this.animatedViewSpec;
            AnimatedViewSpec otherSpec = spec.animatedViewSpec;
            // equals is called on this instance's spec, so a null animatedViewSpec here throws
            // instead of returning false.
            if(!ownSpec.equals(otherSpec)) {
               return false;
            }

            if(Float.compare(this.item1PaddingStartMin, spec.item1PaddingStartMin) != 0) {
               return false;
            }

            if(Float.compare(this.item1PaddingStartMax, spec.item1PaddingStartMax) != 0) {
               return false;
            }

            if(Float.compare(this.item3PaddingEnd, spec.item3PaddingEnd) != 0) {
               return false;
            }

            result = true;
         }
      }

      return result;
   }

   public final int hashCode() {
      // Nests the hash: the animation spec hash times 31 seeds a combine with
      // item1PaddingStartMin, that result is combined with item1PaddingStartMax, and
      // Float.hashCode of item3PaddingEnd is added last, so the field order fixes the result.
      return Float.hashCode(this.item3PaddingEnd) + HashCombiner.combine(this.item1PaddingStartMax, HashCombiner.combine(this.item1PaddingStartMin, this.animatedViewSpec.hashCode() * 31, 31), 31);
   }

   public final String toString() {
      // NaN marks an unset padding and prints as Dp.Unspecified; any other value gets a .dp
      // suffix, e.g. 8.0f prints as 8.0.dp.
      String startMin = (Float.isNaN(this.item1PaddingStartMin) ? "Dp.Unspecified" : this.item1PaddingStartMin + ".dp");
      String startMax = (Float.isNaN(this.item1PaddingStartMax) ? "Dp.Unspecified" : this.item1PaddingStartMax + ".dp");
      String end = (Float.isNaN(this.item3PaddingEnd) ? "Dp.Unspecified" : this.item3PaddingEnd + ".dp");
      return TextHelpers.appendAndBuild(new StringBuilder("BuyCollectionActionButtonViewSpec(animatedViewSpec=").append(this.animatedViewSpec).append(", item1PaddingStartMin=").append(startMin).append(", item1PaddingStartMax="), startMax, ", item3PaddingEnd=", end, ")");
   }
}
