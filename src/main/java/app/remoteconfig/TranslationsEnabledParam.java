/*
 * Shared singleton for the flag keyed translations_enabled, whose default is a boxed Boolean true.
 */
package app.remoteconfig;

public final class TranslationsEnabledParam extends ConfigParam {
   public static final TranslationsEnabledParam instance = new TranslationsEnabledParam(true, "translations_enabled");

   public TranslationsEnabledParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any TranslationsEnabledParam equals any other, whatever key or default it was built
         // with.
         return other instanceof TranslationsEnabledParam;
      }
   }

   @Override
   public final int hashCode() {
      // Fixed, so equal instances share one hash.
      return -652801822;
   }

   @Override
   public final String toString() {
      return "TranslationsEnabled";
   }
}
