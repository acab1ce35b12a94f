/*
 * Shared singleton for a String parameter whose key is the opaque literal below and whose default
 * is an empty String.
 */
package app.remoteconfig;

public final class UuidParam extends ConfigParam {
   public static final UuidParam instance = new UuidParam("", "zln1yD5FJKLCzfkb");

   public UuidParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any UuidParam equals any other; neither the key nor the default is compared.
         return other instanceof UuidParam;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash, matching the class-only equals.
      return -363069896;
   }

   @Override
   public final String toString() {
      return "Uuid";
   }
}
