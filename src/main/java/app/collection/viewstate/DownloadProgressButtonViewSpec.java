/*
 * Describes a download progress button through an animation spec and four paddings: a start
 * padding each for the icon and the label, and a min and max end padding for the count label. The
 * base ActionButtonViewSpec gets the fixed argument 14. Equality compares all five fields, the
 * hash folds them in declaration order, and toString prints NaN paddings as Dp.Unspecified.
 */
package app.collection.viewstate;

import app.fontsize.TextHelpers;
import animation.AnimatedViewSpec;
import hashing.HashCombiner;
import app.text.StringAppender;
import app.ui.spec.ActionButtonViewSpec;

public final class DownloadProgressButtonViewSpec extends ActionButtonViewSpec {
   public final AnimatedViewSpec animatedViewSpec;
   public final float minIconPaddingStart;
   public final float maxLabelPaddingStart;
   public final float countLabelPaddingEndMin;
   public final float countLabelPaddingEndMax;

   public DownloadProgressButtonViewSpec(AnimatedViewSpec animatedViewSpec, float minIconPaddingStart, float maxLabelPaddingStart, float countLabelPaddingEndMin, float countLabelPaddingEndMax) {
      super(14);
      this.animatedViewSpec = animatedViewSpec;
      this.minIconPaddingStart = minIconPaddingStart;
      this.maxLabelPaddingStart = maxLabelPaddingStart;
      this.countLabelPaddingEndMin = countLabelPaddingEndMin;
      this.countLabelPaddingEndMax = countLabelPaddingEndMax;
   }

   @Override
   public final AnimatedViewSpec getAnimatedViewSpec() {
      return this.animatedViewSpec;
   }

   /**
    * Stops at the first differing field. Paddings use Float.compare, so two NaN values compare
    * equal while 0.0f and -0.0f do not. An object of another type yields false.
    */
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         result = false;
         if(other instanceof DownloadProgressButtonViewSpec) {
            DownloadProgressButtonViewSpec spec = (DownloadProgressButtonViewSpec)other;
            AnimatedViewSpec ownSpec = this.animatedViewSpec;
            AnimatedViewSpec otherSpec = spec.animatedViewSpec;
            // equals is called on this instance's spec, so a null animatedViewSpec here throws
            // instead of returning false.
            if(!ownSpec.equals(otherSpec)) {
               return false;
            }

            if(Float.compare(this.minIconPaddingStart, spec.minIconPaddingStart) != 0) {
               return false;
            }

            if(Float.compare(this.maxLabelPaddingStart, spec.maxLabelPaddingStart) != 0) {
               return false;
            }

            if(Float.compare(this.countLabelPaddingEndMin, spec.countLabelPaddingEndMin) != 0) {
               return false;
            }

            if(Float.compare(this.countLabelPaddingEndMax, spec.countLabelPaddingEndMax) != 0) {
               return false;
            }

            result = true;
         }
      }

      return result;
   }

   public final int hashCode() {
      // Seeds with the animation spec hash times 31, then adds minIconPaddingStart,
      // maxLabelPaddingStart and countLabelPaddingEndMin in that order through nested combine
      // calls. Float.hashCode of countLabelPaddingEndMax is added last, so reordering the calls
      // changes the hash.
      return Float.hashCode(this.countLabelPaddingEndMax) + HashCombiner.combine(this.countLabelPaddingEndMin, HashCombiner.combine(this.maxLabelPaddingStart, HashCombiner.combine(this.minIconPaddingStart, this.animatedViewSpec.hashCode() * 31, 31), 31), 31);
   }

   public final String toString() {
      // Each NaN padding renders as Dp.Unspecified and any other as its value plus .dp, e.g. 4.0f
      // becomes 4.0.dp.
      String minIcon = (Float.isNaN(this.minIconPaddingStart) ? "Dp.Unspecified" : this.minIconPaddingStart + ".dp");
      String maxLabel = (Float.isNaN(this.maxLabelPaddingStart) ? "Dp.Unspecified" : this.maxLabelPaddingStart + ".dp");
      String countMin = (Float.isNaN(this.countLabelPaddingEndMin) ? "Dp.Unspecified" : this.countLabelPaddingEndMin + ".dp");
      String countMax = (Float.isNaN(this.countLabelPaddingEndMax) ? "Dp.Unspecified" : this.countLabelPaddingEndMax + ".dp");
      StringBuilder builder = new StringBuilder("DownloadProgressButtonViewSpec(animatedViewSpec=");
      builder.append(this.animatedViewSpec);
      builder.append(", minIconPaddingStart=");
      builder.append(minIcon);
      builder.append(", maxLabelPaddingStart=");
      // Appends the maxLabelPaddingStart value and the two count-label labels in one call, leaving
      // the countLabelPaddingEndMax value and the closing parenthesis to appendString.
      StringAppender.appendAll(builder, maxLabel, ", countLabelPaddingEndMin=", countMin, ", countLabelPaddingEndMax=");
      return TextHelpers.appendString(builder, countMax, ")");
   }
}
