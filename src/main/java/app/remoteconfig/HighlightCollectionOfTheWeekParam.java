/*
 * Shared singleton for the String parameter keyed highlight_collection_of_the_week; its default is
 * the same literal used by HighlightMostPopularParam.
 */
package app.remoteconfig;

public final class HighlightCollectionOfTheWeekParam extends ConfigParam {
   public static final HighlightCollectionOfTheWeekParam instance = new HighlightCollectionOfTheWeekParam("demostudio~dunes", "highlight_collection_of_the_week");

   public HighlightCollectionOfTheWeekParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any HighlightCollectionOfTheWeekParam equals any other; it never equals
         // HighlightMostPopularParam, despite their shared default.
         return other instanceof HighlightCollectionOfTheWeekParam;
      }
   }

   @Override
   public final int hashCode() {
      // Fixed hash, consistent with the type-only equals.
      return 992340825;
   }

   @Override
   public final String toString() {
      return "HighlightCollectionOfTheWeek";
   }
}
