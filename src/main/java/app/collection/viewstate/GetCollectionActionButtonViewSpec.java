/*
 * Describes an action button through an animation spec and a min and max start padding for both
 * the icon and the label, passing the fixed argument 14 to ActionButtonViewSpec. Equality, hashing
 * and toString all cover the five fields in the same order, and a NaN padding prints as
 * Dp.Unspecified.
 */
package app.collection.viewstate;

import app.fontsize.TextHelpers;
import animation.AnimatedViewSpec;
import hashing.HashCombiner;
import app.text.StringAppender;
import app.ui.spec.ActionButtonViewSpec;

public final class GetCollectionActionButtonViewSpec extends ActionButtonViewSpec {
   public final AnimatedViewSpec animatedViewSpec;
   public final float iconPaddingStartMin;
   public final float iconPaddingStartMax;
   public final float labelPaddingStartMin;
   public final float labelPaddingStartMax;

   public GetCollectionActionButtonViewSpec(AnimatedViewSpec animatedViewSpec, float iconPaddingStartMin, float iconPaddingStartMax, float labelPaddingStartMin, float labelPaddingStartMax) {
      super(14);
      this.animatedViewSpec = animatedViewSpec;
      this.iconPaddingStartMin = iconPaddingStartMin;
      this.iconPaddingStartMax = iconPaddingStartMax;
      this.labelPaddingStartMin = labelPaddingStartMin;
      this.labelPaddingStartMax = labelPaddingStartMax;
   }

   @Override
   public final AnimatedViewSpec getAnimatedViewSpec() {
      return this.animatedViewSpec;
   }

   /**
    * Checks the animation spec and then each padding with Float.compare, returning false at the
    * first mismatch; NaN equals NaN here, while 0.0f and -0.0f differ.
    */
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof GetCollectionActionButtonViewSpec) {
            GetCollectionActionButtonViewSpec spec = (GetCollectionActionButtonViewSpec)other;
            AnimatedViewSpec ownSpec = this.animatedViewSpec;
            AnimatedViewSpec otherSpec = spec.animatedViewSpec;
            // equals is called on this spec, so a null animatedViewSpec on this instance throws.
            if(!ownSpec.equals(otherSpec)) {
               return false;
            }

            if(Float.compare(this.iconPaddingStartMin, spec.iconPaddingStartMin) != 0) {
               return false;
            }

            if(Float.compare(this.iconPaddingStartMax, spec.iconPaddingStartMax) != 0) {
               return false;
            }

            if(Float.compare(this.labelPaddingStartMin, spec.labelPaddingStartMin) != 0) {
               return false;
            }

            if(Float.compare(this.labelPaddingStartMax, spec.labelPaddingStartMax) != 0) {
               return false;
            }

            result = true;
         }
      }

      return result;
   }

   public final int hashCode() {
      // Seeds with the animation spec hash times 31, folds in iconPaddingStartMin,
      // iconPaddingStartMax and labelPaddingStartMin through nested combine calls, and adds
      // Float.hashCode of labelPaddingStartMax last.
      return Float.hashCode(this.labelPaddingStartMax) + HashCombiner.combine(this.labelPaddingStartMin, HashCombiner.combine(this.iconPaddingStartMax, HashCombiner.combine(this.iconPaddingStartMin, this.animatedViewSpec.hashCode() * 31, 31), 31), 31);
   }

   public final String toString() {
      // NaN is shown as Dp.Unspecified; other values get a .dp suffix, so 12.0f prints as 12.0.dp.
      String iconMin = (Float.isNaN(this.iconPaddingStartMin) ? "Dp.Unspecified" : this.iconPaddingStartMin + ".dp");
      String iconMax = (Float.isNaN(this.iconPaddingStartMax) ? "Dp.Unspecified" : this.iconPaddingStartMax + ".dp");
      String labelMin = (Float.isNaN(this.labelPaddingStartMin) ? "Dp.Unspecified" : this.labelPaddingStartMin + ".dp");
      String labelMax = (Float.isNaN(this.labelPaddingStartMax) ? "Dp.Unspecified" : this.labelPaddingStartMax + ".dp");
      StringBuilder builder = new StringBuilder("GetCollectionActionButtonViewSpec(animatedViewSpec=");
      builder.append(this.animatedViewSpec);
      builder.append(", iconPaddingStartMin=");
      builder.append(iconMin);
      builder.append(", iconPaddingStartMax=");
      // Adds the iconPaddingStartMax value and the label padding text in one call, leaving the
      // labelPaddingStartMax value and the closing parenthesis to appendString.
      StringAppender.appendAll(builder, iconMax, ", labelPaddingStartMin=", labelMin, ", labelPaddingStartMax=");
      return TextHelpers.appendString(builder, labelMax, ")");
   }
}
