/*
 * Shared singleton for the String parameter keyed image_host_name, with a String literal as its
 * default.
 */
package app.remoteconfig;

public final class ImageHostNameParam extends ConfigParam {
   public static final ImageHostNameParam instance = new ImageHostNameParam("imgix", "image_host_name");

   public ImageHostNameParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any ImageHostNameParam is equal to any other, whatever key or default it holds.
         return other instanceof ImageHostNameParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant, keeping hashing consistent with equals.
      return 356828401;
   }

   @Override
   public final String toString() {
      return "ImageHostName";
   }
}
