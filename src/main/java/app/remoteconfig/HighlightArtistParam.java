/*
 * Shared singleton for the String parameter keyed highlight_artist; its default is the given
 * String literal.
 */
package app.remoteconfig;

public final class HighlightArtistParam extends ConfigParam {
   public static final HighlightArtistParam instance = new HighlightArtistParam("a~sampleartist", "highlight_artist");

   public HighlightArtistParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Class-only equality, so the key and default of the other object do not matter.
         return other instanceof HighlightArtistParam;
      }
   }

   @Override
   public final int hashCode() {
      // Constant, keeping hash codes in line with equals.
      return -163285378;
   }

   @Override
   public final String toString() {
      return "HighlightArtist";
   }
}
