/*
 * Shared singleton for the String parameter keyed highlight_wallpaper_of_the_week, built with a
 * String literal as its default.
 */
package app.remoteconfig;

public final class HighlightWallpaperOfTheWeekParam extends ConfigParam {
   public static final HighlightWallpaperOfTheWeekParam instance = new HighlightWallpaperOfTheWeekParam("a~examplepainter_1c2fa398", "highlight_wallpaper_of_the_week");

   public HighlightWallpaperOfTheWeekParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality ignores the key and default, so any instance of this class matches any other.
         return other instanceof HighlightWallpaperOfTheWeekParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash, so instances equal by class share it.
      return -957612285;
   }

   @Override
   public final String toString() {
      // Returns a short label distinct from the lookup key, for readable output.
      return "HighlightWallpaperOfTheWeek";
   }
}
