/*
 * Shared singleton for the String parameter keyed highlight_just_added, built with a String
 * literal as its default.
 */
package app.remoteconfig;

public final class HighlightJustAddedParam extends ConfigParam {
   public static final HighlightJustAddedParam instance = new HighlightJustAddedParam("examplepainter~flower~and~sward", "highlight_just_added");

   public HighlightJustAddedParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Type decides equality, so instances built with other keys or defaults still compare
         // equal.
         return other instanceof HighlightJustAddedParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash, so all those equal instances hash the same.
      return -1304610595;
   }

   @Override
   public final String toString() {
      return "HighlightJustAdded";
   }
}
