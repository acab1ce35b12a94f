package app.imagehost;

import kotlin.jvm.functions.Function1;

import sizing.MeasuredSize;

/**
 * Stateless singleton mode; every AutoMode instance is equal to every other and shares one fixed
 * hash.
 */
public final class AutoMode extends Defaults {
   public static final AutoMode AUTO = new AutoMode();

   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof AutoMode)) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      return 1537064414;
   }

   public String toString() {
      return "Auto";
   }

   /**
    * Measures from the automatic size, neither side fixed: block targets it, and what it gives is
    * the measured size.
    */
   public static MeasuredSize measure(Function1<? super MeasuredSize, MeasuredSize> block) {
      return block.invoke(new MeasuredSize(null, null));
   }
}
