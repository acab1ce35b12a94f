/*
 * Shared singleton for the String parameter keyed highlight_most_popular, with a String literal as
 * its default.
 */
package app.remoteconfig;

public final class HighlightMostPopularParam extends ConfigParam {
   public static final HighlightMostPopularParam instance = new HighlightMostPopularParam("demostudio~dunes", "highlight_most_popular");

   public HighlightMostPopularParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Only the class is checked, so this never equals another parameter type, even one whose
         // default String is identical.
         return other instanceof HighlightMostPopularParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant that matches that class-based equality.
      return 1237006591;
   }

   @Override
   public final String toString() {
      return "HighlightMostPopular";
   }
}
